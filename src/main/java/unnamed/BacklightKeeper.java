/*
 * Keeps the display backlight on by relighting it from a background thread, which startKeepAlive
 * starts only when the device reports light control.
 */
package unnamed;

import com.samsung.util.LCDLight;

/**
 * 背光保持者。
 * 用于防止背光自动关闭。
 */
public final class BacklightKeeper extends Thread {
    private static Object lock = new Object();
    private boolean running = false;

    private BacklightKeeper() {}

    public final void run() {
		int timeout = 10000;
		long sleep = 9000L;
		// The light is set for 10 s and renewed after 9 s, then set for 20 s and renewed every 18
		// s, so it is switched on again before each timeout runs out; the loop never ends.
		for (boolean first = true;;) {
            synchronized(lock) {
                LCDLight.on(timeout);
            }
        	try {
            	Thread.sleep(sleep);
            } catch (InterruptedException e) {}
            if (first) {
    			timeout = 20000;
    			sleep = 18000L;
    			first = false;
        	}
        }
    }
    
    /**
     * 尝试控制背光常亮。
     */
    public static boolean startKeepAlive() {
        synchronized(lock) {
            final boolean isSupported = LCDLight.isSupported();
            if (isSupported) {
                new BacklightKeeper().start();
            }
            return isSupported;
        }
    }
}
