package unnamed;

/**
 * Told when the logo and the splash screen are over.
 */
public interface LogoListener {
    /**
     * Main answers by showing the splash screen.
     */
    public void animatedLogoScreenDone();

    /**
     * Main answers by showing the main menu.
     */
    public void splashScreenScreenDone();
}
