package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An entity whose rendering is its paint method.
 */
public abstract class Item extends Entity
{
	public void render(final int x, final int y, final int width, final int height, final Graphics g)
	{
		// Subclasses only implement paint; render hands on the same area.
		paint(x, y, width, height, g);
	}

	public abstract void paint(final int x, final int y, final int width, final int height, final Graphics g);
}
