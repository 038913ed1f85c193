package unnamed;

import java.util.TimerTask;

/**
 * Shows the splash image for about 2 s; then SplashTask tells the listener.
 */
public final class SplashScreen extends Screen {
    TimerTask timerTask;
    final LogoListener listener;

    public SplashScreen(LogoListener listener) {
        this.listener = listener;
        background = new ImageItem(0, "/splash.png", 3, 0, 0);
    }

    protected void onShow() {
        timerTask = new SplashTask(this);
        // One run, 2000 ms after the screen is shown, on the Display's shared timer.
        Display.display.timer.schedule(timerTask, 2000);
    }
}
