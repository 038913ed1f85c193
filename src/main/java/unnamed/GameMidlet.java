/*
 * The MIDlet lifecycle callbacks do nothing here; game code gets entry points to save and load one
 * object in a RecordStore under a fixed name, read the version property, show screens through this
 * midlet's Display and keep the backlight on.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
	public final RecordStore storage;
	private static final String RmsStorageName = "appRms";

	public GameMidlet()
	{
		storage = new RecordStore();
	}

	protected void destroyApp(final boolean unconditional)
	{
	}

	protected void pauseApp()
	{
	}

	protected void startApp()
	{
	}

	/**
	 * Saves some app data to the record store.
	 * 
	 * @param o
	 *          The object to save.
	 * @return True if the data was saved, false if an IOException occurred.
	 */
	public boolean saveAppData(final Object o)
	{
		try
		{
			storage.open();
			storage.save(o, RmsStorageName);
			return true;
		}
		catch (final IOException _er)
		{
			_er.printStackTrace();
			return false;
		}
	}

	public Object loadAppData()
	{
		Object result = null;
		try
		{
			// On IOException this returns null, so callers cannot tell a failed load from a stored
			// null.
			result = storage.load(RmsStorageName);
		}
		catch (final IOException _er)
		{
			_er.printStackTrace();
		}
		return result;
	}

	public String getMidletVersion()
	{
		try
		{
			final String version = getAppProperty("MIDlet-Version");
			// A missing property gives null and a blank one falls through to null; only a
			// non-blank version is returned.
			if (version == null || version.trim().length() != 0)
				return version;
		}
		catch (final Exception ignored)
		{
		}
		return null;
	}

	public Display getDisplay()
	{
		return Display.forMidlet(this);
	}

	public void setScreen(final Screen screen)
	{
		getDisplay().show(screen);
	}

	public void backlightOn()
	{
		BacklightKeeper.startKeepAlive();
	}
}
