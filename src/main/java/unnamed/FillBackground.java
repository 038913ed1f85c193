package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills its area with one colour, kept in value so that load and save carry it.
 */
public final class FillBackground extends Entity
{
	public FillBackground()
	{
	}

	public FillBackground(final Color color)
	{
		this(color.argb);
	}

	public FillBackground(final int argb)
	{
		value = argb;
	}

	public void render(final int x, final int y, final int width, final int height, final Graphics g)
	{
		// setColor ignores the top byte of value, so the fill is always opaque.
		g.setColor(value);
		g.fillRect(x, y, width, height);
	}
}
