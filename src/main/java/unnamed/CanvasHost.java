/*
 * Connects the phone's Canvas to the Display's current screen. Painting, key presses and chosen
 * commands all read display.current and pass on to it, and the last two then repaint so that any
 * change shows. show moves the soft keys from the previous screen to the new one and makes this
 * canvas current. attach must run before the first paint, key or command, since each of those
 * reads display.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The canvas that the phone shows: it paints the current screen, passes keys and chosen commands
 * on to it, and offers that screen's commands as its own.
 */
final class CanvasHost extends Canvas implements DisplayHost, javax.microedition.lcdui.CommandListener {
    private final MIDlet midlet;
    private Display display;
    private Screen shown;

    CanvasHost(MIDlet midlet) {
        this.midlet = midlet;
        // Registers itself, so that chosen soft keys arrive in commandAction.
        setCommandListener(this);
    }

    public int mapKey(final int keyCode) {
        return getGameAction(keyCode);
    }

    public void attach(final Display display) {
        this.display = display;
    }

    public void show(final Screen screen) {
        if (shown != null) {
            // Takes the old screen's commands off first, so that only the new screen's soft keys
            // stay on the canvas.
            for (int i = 0; i < shown.commands.size(); i++) removeCommand((Command) shown.commands.elementAt(i));
        }
        for (int i = 0; i < screen.commands.size(); i++) addCommand((Command) screen.commands.elementAt(i));
        shown = screen;
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(this);
        repaint();
    }

    protected void paint(Graphics g) {
        Screen screen = display.current;
        if (screen != null) screen.paint(g);
    }

    protected void keyPressed(int keyCode) {
        Screen screen = display.current;
        if (screen != null) screen.onKey(keyCode);
        repaint();
    }

    public void commandAction(javax.microedition.lcdui.Command cmd, Displayable d) {
        Screen screen = display.current;
        // Only commands of this package's Command type are passed on; any other lcdui command is
        // ignored.
        if (screen != null && cmd instanceof Command) screen.onCommand((Command) cmd);
        repaint();
    }
}
