package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import de.vcbasic.solarpanel.Main;

/** The program's jobs, each driven through the running MIDlet as a user would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppJobsTest {
    @Before
    public void toMainMenu() throws InterruptedException {
        Host.start();
        Main.instance.lastMainMenuEntry = 0;
        Main.instance.lastSubMenuEntry = 0;
        Main.instance.setScreen(new MainMenu());
    }

    @Test
    public void a1StartShowsLogoThenSplashThenMainMenu() {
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
        assertEquals(1, ((MainMenu) Host.current()).selectedIndex());
    }
}
