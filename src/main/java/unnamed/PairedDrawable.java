/*
 * Combines two entities into one drawable that forwards calls to both. render draws second then
 * first, so first ends up on top, while update and onShow call first then second. onHide and
 * onDispose reach neither child.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class PairedDrawable extends Entity {
    private Entity first;
    private Entity second;

    public PairedDrawable(Entity first, Entity second) {
        this.first = first;
        this.second = second;
    }

    public final void render(int x, int y, int w, int h, Graphics g) {
        second.render(x, y, w, h, g);
        first.render(x, y, w, h, g);
    }


    public final void update(UpdateContext context, Widget container, long time, InputState input) {
        first.update(context, container, time, input);
        second.update(context, container, time, input);
    }

    public final void onDispose() {
    }

    public final void onHide() {
    }

    public final void onShow() {
        first.onShow();
        second.onShow();
    }

    /**
     * Leaves both children null until load fills them, so render or update before load would throw
     * NullPointerException.
     */
    public PairedDrawable() {
    }

    /**
     * Reads second before first, the same order save writes them; changing only one of the two
     * orders would swap the children on reload.
     */
    public final void load(DataInputStream input) throws IOException {
        super.load(input);
        second = (Entity) Serializer.readObject(input);
        first = (Entity) Serializer.readObject(input);
    }

    public final void save(DataOutputStream output) throws IOException {
        super.save(output);
        Serializer.writeObject(second, output);
        Serializer.writeObject(first, output);
    }
}
