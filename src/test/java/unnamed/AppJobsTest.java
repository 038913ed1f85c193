/*
 * Checks the program's user-facing jobs end to end: Host.start launches the MIDlet once, and each
 * test steers it with game-action key presses and soft-key labels, then inspects the current
 * screen, the saved settings or painted pixels. The @Before step puts every test back on a fresh
 * MainMenu with cleared menu positions. Because JUnit runs the methods in name order, the a1 tests
 * see the start-up screens first, and a9, which exits the MIDlet, comes after every other test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import de.vcbasic.solarpanel.Main;

/** The program's jobs, each driven through the running MIDlet as a user would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppJobsTest {
    @Before
    public void toMainMenu() throws InterruptedException {
        // Returns at once after the first call, because Host.start only launches the program while
        // its start-screen list is empty.
        Host.start();
        // Clearing both remembered positions lets the new MainMenu open at entry 0, so one DOWN
        // press selects entry 1, as a2 expects.
        Main.instance.lastMainMenuEntry = 0;
        Main.instance.lastSubMenuEntry = 0;
        Main.instance.setScreen(new MainMenu());
    }

    @Test
    public void a1StartShowsLogoThenSplashThenMainMenu() {
        // startScreens keeps each screen class in the order it first appeared, and its last
        // element is the screen that Host.start's polling stopped on.
        assertEquals(AnimatedLogoScreen.class, Host.startScreens.elementAt(0));
        assertEquals(SplashScreen.class, Host.startScreens.elementAt(1));
        assertEquals(MainMenu.class, Host.startScreens.lastElement());
    }

    @Test
    public void a2SettingsMenuOpensAndBackKeepsSelection() {
        Host.press(Canvas.DOWN);
        Host.choose("Select");
        assertTrue(Host.current() instanceof SettingsMenu);
        Host.choose("Back");
        assertTrue(Host.current() instanceof MainMenu);
        // After Back, the main menu still selects entry 1, the entry reached by the single DOWN
        // press before Select.
        assertEquals(1, ((MainMenu) Host.current()).selectedIndex());
        Host.choose("Select");
        // From the settings menu, three DOWN presses and FIRE lead back to MainMenu.
        for (int i = 0; i < 3; i++) Host.press(Canvas.DOWN);
        Host.press(Canvas.FIRE);
        assertTrue(Host.current() instanceof MainMenu);
    }

    @Test
    public void a1LogoTellsItsListenerOnce() throws InterruptedException {
        // A one-element array lets the anonymous listener count calls, because a local captured by
        // an inner class must be final.
        final int[] told = new int[1];
        AnimatedLogoScreen logo = new AnimatedLogoScreen(new LogoListener() {
            public void animatedLogoScreenDone() {
                told[0]++;
            }

            public void splashScreenScreenDone() {
            }
        });
        // Moving startTime 3000 ms into the past makes the next paints behave as if that much time
        // has passed since the logo started.
        logo.startTime = System.currentTimeMillis() - 3000;
        Host.pixel(logo, 0, 0);
        Host.pixel(logo, 0, 0);
        Thread.sleep(600);
        // The paints after the pause must not tell the listener again: over five paints the count
        // stays 1.
        for (int i = 0; i < 3; i++) Host.pixel(logo, 0, 0);
        assertEquals(1, told[0]);
    }

    /**
     * Opens the settings menu (main entry 1), moves down the given number of entries and selects
     * that one.
     */
    private static void openSettingsEntry(int downs) {
        Host.press(Canvas.DOWN);
        Host.choose("Select");
        for (int i = 0; i < downs; i++) Host.press(Canvas.DOWN);
        Host.choose("Select");
    }

    private static int centre() {
        Screen screen = Host.current();
        // Paints the current screen through Host.pixel and returns the RGB at its centre.
        return Host.pixel(screen, Display.width() / 2, screen.height() / 2);
    }

    @Test
    public void a3SkinWrapsLeftAndIsStored() {
        openSettingsEntry(0);
        assertTrue(Host.current() instanceof SkinSelectScreen);
        Host.press(Canvas.LEFT);
        // One LEFT press changes the skin shown on the select screen, and the centre pixel must
        // then be 0x0000ff.
        assertEquals(0x0000ff, centre());
        Host.press(Canvas.FIRE);
        assertTrue(Host.current() instanceof MainMenu);
        assertEquals(2, Main.instance.savings.skin);
        // The chosen skin must reach both the in-memory settings and the settings loaded back from
        // storage.
        assertEquals(2, ((Settings) Main.instance.loadAppData()).skin);
    }

    @Test
    public void a4SoundSwitchesAndIsSaved() {
        openSettingsEntry(1);
        boolean before = Main.instance.savings.enabled;
        Host.choose("Select");
        // Select on the sound entry flips the enabled flag, and the stored copy holds the same new
        // value.
        assertEquals(!before, Main.instance.savings.enabled);
        assertEquals(!before, ((Settings) Main.instance.loadAppData()).enabled);
        Host.choose("Back");
        assertTrue(Host.current() instanceof SettingsMenu);
    }

    @Test
    public void a5InfoShowsTheJadVersion() {
        openSettingsEntry(2);
        InfoScreen info = (InfoScreen) Host.current();
        // The first text item must show "1.0.0", the version Host.start loads from unnamed.jad.
        assertEquals("1.0.0", ((TextItem) info.items.elementAt(0)).text);
    }

    @Test
    public void a7GameShowsTheChosenSkin() {
        // Sets the skin in memory only, without saving it, just before the game starts.
        Main.instance.savings.skin = 1;
        Host.choose("Select");
        Screen game = Host.current();
        assertTrue(game instanceof GameScreen);
        // The game screen draws skin 1, so the pixel at the middle column and y 60 must be
        // 0x00ff00.
        assertEquals(0x00ff00, Host.pixel(game, Display.width() / 2, 60));
        Host.choose("Back");
        assertTrue(Host.current() instanceof MainMenu);
    }

    /** Runs last: Exit ends the MIDlet. */
    @Test
    public void a9AboutReturnsToMenuAndExits() {
        // Two DOWN presses and Select open main-menu entry 2, which shows MainMenu2.
        Host.press(Canvas.DOWN);
        Host.press(Canvas.DOWN);
        Host.choose("Select");
        assertTrue(Host.current() instanceof MainMenu2);
        Host.choose("Main menu");
        assertTrue(Host.current() instanceof MainMenu);
        Host.press(Canvas.DOWN);
        Host.press(Canvas.DOWN);
        Host.choose("Select");
        // Inside MainMenu2, two DOWN presses come before the Exit command.
        Host.press(Canvas.DOWN);
        Host.press(Canvas.DOWN);
        Host.choose("Exit");
        // Once the MIDlet has exited, MIDletBridge no longer reports Main.instance as the current
        // MIDlet.
        assertNotSame(Main.instance, MIDletBridge.getCurrentMIDlet());
    }
}
