/*
 * Timer task that ends a splash screen.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Splash 任务。等待一段时间后，计时器会调用当前任务，以调用 splashScreenScreenDone()
 */
final class SplashTask extends TimerTask {
    private final SplashScreen splash;
    
    SplashTask(SplashScreen splashScreen) {
        splash = splashScreen;
    }
    public final void run() {
        
        // The splash's stored task is cancelled and cleared before its listener is told the splash
        // is done.
        if (splash.timerTask != null) splash.timerTask.cancel();
        splash.timerTask = null;
        splash.listener.splashScreenScreenDone();
    }
}
