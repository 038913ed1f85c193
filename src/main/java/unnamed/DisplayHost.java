/*
 * Maps key codes, attaches a Display and shows screens on a host.
 */
package unnamed;

public interface DisplayHost
{
	public int mapKey(final int keyCode);
	
	public void attach(final Display display);
	
	public void show(final Screen screen);
}
