package de.vcbasic.solarpanel;

import unnamed.AnimatedLogoScreen;
import unnamed.GameMidlet;
import unnamed.Localization;
import unnamed.LogoListener;
import unnamed.MainMenu;
import unnamed.Settings;
import unnamed.SplashScreen;

/**
 * The MIDlet: loads the texts and the saved settings, then shows the logo, the splash screen and
 * the main menu.
 */
public final class Main extends GameMidlet implements LogoListener
{
	public static Main instance;

	public int lastMainMenuEntry;

	public int lastSubMenuEntry;

	public Settings savings;

	public Main()
	{
		// Screens read the settings and call setScreen through this field, so it is set before
		// startApp can show any screen.
		instance = this;
	}

	protected void startApp()
	{
		// Theme needs texts when its class starts, so the texts come before any screen.
		new Localization();
		savings = (Settings) loadAppData();
		// With nothing loaded a new Settings takes its place, so savings is never null once
		// startApp has run.
		if (savings == null)
			savings = new Settings();
		setScreen(new AnimatedLogoScreen(this));
	}

	public void save()
	{
		saveAppData(savings);
	}

	public void exitMidlet()
	{
		// notifyDestroyed does not call destroyApp itself, so the cleanup runs here first.
		destroyApp(true);
		notifyDestroyed();
	}

	public void animatedLogoScreenDone()
	{
		setScreen(new SplashScreen(this));
	}

	public void splashScreenScreenDone()
	{
		setScreen(new MainMenu());
	}
}
