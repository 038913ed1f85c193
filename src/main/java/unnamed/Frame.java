/*
 * Draws a rounded outline as nested rings, one for each pixel of line width, each ring inset by
 * one pixel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a rounded rectangle of the given line width around its area.
 */
public final class Frame extends Entity
{
	private final int width;
	private final int arcWidth;
	private final int arcHeight;

	public Frame(final int color, final int width, final int arcWidth, final int arcHeight)
	{
		value = color;
		this.width = width;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public void render(final int x, final int y, final int w, final int h, final Graphics g)
	{
		g.setColor(value);
		// For width 2 and a 10 by 8 area, the rings are 9 by 7 at (x, y) and 7 by 5 at (x+1, y+1).
		for (int i = 0; i < width; i++)
			g.drawRoundRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, arcWidth, arcHeight);
	}
}
