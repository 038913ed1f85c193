package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import de.vcbasic.solarpanel.Main;

/**
 * Starts the program once per test JVM in MicroEmulator's headless host, as the phone would, and
 * drives it through the host's display access.
 */
final class Host {
    /** The screen classes seen while the program started, in order. */
    static final Vector startScreens = new Vector();

    private Host() {
    }

    static synchronized void start() throws InterruptedException {
        // A non-empty startScreens marks the program as started. The method is synchronized so
        // that callers racing here launch it only once.
        if (!startScreens.isEmpty()) return;
        // Set before launch so Localization starts in English. TextTest expects "Back" for this
        // locale.
        System.setProperty("microedition.locale", "en");
        // The JAD properties come from unnamed.jad. AppJobsTest expects its version, 1.0.0, on the
        // info screen.
        Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "unnamed.jad", Main.class.getName()});
        // Polling every 5 ms records each new screen class in order. A screen shown for less than
        // one poll can be missed. Starting gives up after 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (!(current() instanceof MainMenu) && System.currentTimeMillis() < end) {
            Object screen = current();
            if (screen != null && !startScreens.contains(screen.getClass())) startScreens.addElement(screen.getClass());
            Thread.sleep(5);
        }
        // MainMenu ends the list, unless the 20 s ran out first.
        startScreens.addElement(current().getClass());
    }

    static Screen current() {
        return Display.display == null ? null : Display.display.current;
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses the key of a game action, such as Canvas.DOWN, and waits until it is handled. */
    static void press(int gameAction) {
        // getKeyCode maps the game action to this device's key code.
        access().keyPressed(Display.display.host.getKeyCode(gameAction));
        settle();
    }

    /** Waits until the host has handled the events sent so far. */
    static void settle() {
        // callSerially runs after the events already queued, so its run signals that those events
        // have been handled. The wait gives up after 5 s without failing.
        final boolean[] ran = new boolean[1];
        javax.microedition.lcdui.Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
            public void run() {
                synchronized (ran) {
                    ran[0] = true;
                    ran.notifyAll();
                }
            }
        });
        synchronized (ran) {
            try {
                if (!ran[0]) ran.wait(5000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Chooses the current screen's soft key of this label. */
    static void choose(String label) {
        Vector commands = current().commands;
        for (int i = 0; i < commands.size(); i++) {
            Command cmd = (Command) commands.elementAt(i);
            if (cmd.getLabel().equals(label)) {
                access().commandAction(cmd, Display.display.host);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + current());
    }

    /** The current screen painted into an image, as ARGB pixels of the screen's width. */
    static int pixel(Screen screen, int x, int y) {
        Image image = Image.createImage(Display.width(), screen.height());
        Graphics g = image.getGraphics();
        screen.paint(g);
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is dropped so results compare with 0xRRGGBB constants.
        return rgb[0] & 0xffffff;
    }
}
