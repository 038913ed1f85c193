package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Combines two entities into one and forwards render, update, onShow and serialization to both.
 */
public final class PairedDrawable extends Entity {
    private Entity first;
    private Entity second;

    public PairedDrawable(Entity bottom, Entity top) {
        this.first = bottom;
        this.second = top;
    }

    /**
     * The second entity is rendered first, so the first one ends up painted over it wherever they
     * overlap.
     */
    public final void render(int x, int y, int w, int h, Graphics canvas) {
        second.render(x, y, w, h, canvas);
        this.first.render(x, y, w, h, canvas);
    }


    public final void update(UpdateContext paramRect, Widget paramWidget, long paramLong, InputState paramInputManager) {
        // Updates run first-then-second, the reverse of render order.
        first.update(paramRect, paramWidget, paramLong, paramInputManager);
        second.update(paramRect, paramWidget, paramLong, paramInputManager);
    }

    public final void onDispose() {
    }

    public final void onHide() {
    }

    public final void onShow() {
        first.onShow();
        second.onShow();
    }

    public PairedDrawable() {
    }

    public final void load(DataInputStream paramDataInputStream) throws IOException {
        super.load(paramDataInputStream);
        // The read order must mirror save: second, then first.
        second = (Entity) Serializer.readObject(paramDataInputStream);
        first = (Entity) Serializer.readObject(paramDataInputStream);
    }

    public final void save(DataOutputStream paramDataOutputStream) throws IOException {
        super.save(paramDataOutputStream);
        // Written second-then-first, and load reads them back in this same order.
        Serializer.writeObject(second, paramDataOutputStream);
        Serializer.writeObject(first, paramDataOutputStream);
    }
}
