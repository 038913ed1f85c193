package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.midlet.MIDlet;

/**
 * Shows one Screen at a time through its host canvas. Every 50 ms it updates the current screen
 * and repaints it when the update asks for that.
 */
public final class Display extends TimerTask {
    /**
     * Set by the first forMidlet; width, Screen.height and Screen.mapKey read it, so it must exist
     * before they are used.
     */
    public static Display display;

    final CanvasHost host;
    /** Runs the updates; screens may schedule their own tasks on it. */
    final Timer timer = new Timer();
    Screen current;

    private Display(MIDlet midlet) {
        host = new CanvasHost(midlet);
        // Attached before the timer starts, so the host can read current from the first paint on.
        host.attach(this);
        // First update after 50 ms, then every 50 ms, about 20 per second.
        timer.schedule(this, 50, 50);
    }

    /** Makes the display and its host on the first call; later calls return the same one. */
    public static Display forMidlet(MIDlet midlet) {
        if (display == null) display = new Display(midlet);
        return display;
    }

    public void show(Screen screen) {
        // The old screen hears onHide before the new one hears onShow.
        if (current != null) current.onHide();
        current = screen;
        // onShow comes before the canvas shows the screen, so a screen can start its timers there.
        screen.onShow();
        host.show(screen);
    }

    public static int width() {
        return display.host.getWidth();
    }

    public void serviceRepaints() {
        host.serviceRepaints();
    }

    public void run() {
        // Read once, so a screen swapped in by another thread is not updated halfway.
        Screen screen = current;
        if (screen != null && screen.update()) host.repaint();
    }
}
