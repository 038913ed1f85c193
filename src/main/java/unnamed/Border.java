package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a rectangle of the given line width around its area.
 */
public final class Border extends Entity
{
	private final int width;

	public Border(final int color, final int width)
	{
		value = color;
		this.width = width;
	}

	public void render(final int x, final int y, final int w, final int h, final Graphics g)
	{
		g.setColor(value);
		// Each pass goes one pixel inward; drawRect spans w+1 pixels, hence w-1. Width 2 on 10×10
		// draws 9×9 at 0, then 7×7 at 1.
		for (int i = 0; i < width; i++)
			g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
	}
}
