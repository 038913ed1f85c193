package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Something that the Display shows: paints itself, takes keys and commands.
 */
public abstract class Screen extends Widget {
    /** Rendered over the whole screen by paint. */
    public Entity background;
    /** The commands the canvas shows while this screen is current. */
    final Vector commands = new Vector();
    private boolean animated;

    /** An animated screen is repainted on every update of the Display. */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean update() {
        // Subclasses may override this; true asks the Display to repaint.
        return animated;
    }

    public void addCommand(Command cmd) {
        // Commands added after the screen is shown appear only when it is shown again, since the
        // canvas adds them in show.
        commands.addElement(cmd);
    }

    protected void paint(Graphics g) {
        // Rendered from the top-left over the full width and height.
        if (background != null) background.render(0, 0, Display.width(), height(), g);
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onKey(int keyCode) {
    }

    protected void onCommand(Command cmd) {
    }

    /** The game action of a key, as Canvas.UP, LEFT, FIRE... */
    public int mapKey(int keyCode) {
        // Needs Display.display to exist, like height and repaint below.
        return Display.display.host.mapKey(keyCode);
    }

    public int height() {
        return Display.display.host.getHeight();
    }

    public void repaint() {
        Display.display.host.repaint();
    }
}
