package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a shadow of the given offset below and right of its area.
 */
public final class Shadow extends Entity
{
	private final int offset;

	public Shadow(final int color, final int offset)
	{
		value = color;
		this.offset = offset;
	}

	public void render(final int x, final int y, final int width, final int height, final Graphics g)
	{
		g.setColor(value);
		// The bottom strip starts offset to the right and the right strip offset down. Offset 3 on
		// a 20×10 area at 0,0 fills 20×3 at (3,10) and 3×10 at (20,3).
		g.fillRect(x + offset, y + height, width, offset);
		g.fillRect(x + width, y + offset, offset, height);
	}
}
