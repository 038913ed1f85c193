package unnamed;

import java.io.IOException;

/**
 * Manage the selection of locale files and active translations.
 * 
 */
public final class Localization
{
	public final String[] supportedLocales;
	public final String systemLocale;
	public String currentLocale;

	private final String[][] localeNames;

	public Localization()
	{
		localeNames = new String[][] 
		{
			{"de", "Deutsch"},
			{"en", "English"},
			{"fr", "Fran\u00e7ais"},
			{"es", "Espa\u00f1ol"},
			{"it", "Italiano"}
		};
		
		String locale = System.getProperty("microedition.locale");
		// Keeps only the two-letter language code, e.g. "de-DE" becomes "de". Without the property
		// systemLocale stays null and the first supported locale is loaded.
		if (locale != null && locale.length() > 2)
			locale = locale.substring(0, 2);
		
		systemLocale = locale;
		
		final String supported = "en, fr, it, de, es";
		
		// Split on commas with the last argument true, so the spaces in the list are expected to
		// be trimmed.
		supportedLocales = CommandForwarder.split(supported, ',', true);
		
		// try and load the localization file based on the system locale, else the first supported one
		if (!setLocale(systemLocale))
			setLocale(supportedLocales[0]);
	}
	
	/**
	 * Loads a new locale file.
	 * 
	 * @param locale
	 *          The locale id, ie "en".
	 * @return Whether the locale file was loaded successfully.
	 */
	public boolean setLocale(final String locale)
	{	
		// currentLocale changes only when the file loads; on IOException the previous locale
		// stays.
		try
		{
			ResourceLoader.load("/" + locale + ".loc");
		}
		catch (final IOException ex)
		{
			ex.printStackTrace();
			return false;
		}
		
		currentLocale = locale;
		
		return true;
	}
	
	/**
	 * Returns null for codes that have no display name.
	 */
	public String getLocaleName(final String locale)
	{
		for (int i = 0; i < localeNames.length; ++i)
			if (localeNames[i][0].equals(locale))
				return localeNames[i][1];
		return null;
	}
}
