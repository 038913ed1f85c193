/*
 * Static drawing helpers for MIDP Graphics: gradientColors builds an ARGB ramp by stepping each
 * channel in 8.8 fixed point, and drawLine sends slanted lines to Graphics.drawLine but fills
 * horizontal and vertical ones through drawRGB.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Some static methods for performing operations on shapes.
 */
public final class ShapeUtils 
{
	static
	{
		final byte[][] blur3 = new byte[][] 
		{
		  {0x01, 0x02, 0x01},
		  {0x02, 0x04, 0x02},
		  {0x01, 0x02, 0x01},
		};
		
		final byte[][] blur5 = new byte[][] 
		{
		  {0x00, 0x01, 0x02, 0x01, 0x00},
		  {0x01, 0x03, 0x05, 0x03, 0x01},
		  {0x02, 0x05, 0x09, 0x05, 0x02},
		  {0x01, 0x03, 0x05, 0x03, 0x01},
		  {0x00, 0x01, 0x02, 0x01, 0x00},
		};
	}
	
	/** Interpolate between two colors.
	 * @param start Start color in packed form.
	 * @param end End color in packed form.
	 * @param steps The number of interpolation steps.
	 * @return The interpolated colors.
	 */
	public static int[] gradientColors(final int start, final int end, final int steps)
	{
		// Zero or negative steps give an empty array; one step gives just start.
		if (steps <= 0) return new int[]{};
		
		final int[] colors = new int[steps];

		if (colors.length == 0) return colors;
		if (colors.length == 1)
		{
			colors[0] = start;
			return colors;
		}
		
		// Each channel's per-step change keeps 8 fraction bits: blue from 0 to 255 over 3 steps
		// gives (255 << 8) / 2 = 32640.
		final int aStart = (start >>> 24),
							rStart = (start >>> 16) & 0xff,
							gStart = (start >>> 8) & 0xff,
							bStart = start & 0xff,

							aEnd = end >>> 24,
							rEnd = (end >>> 16) & 0xff,
							gEnd = (end >>> 8) & 0xff,
							bEnd = end & 0xff,

							aStep = ((aEnd - aStart) << 8) / (colors.length - 1),
							rStep = ((rEnd - rStart) << 8) / (colors.length - 1),
							gStep = ((gEnd - gStart) << 8) / (colors.length - 1),
							bStep = ((bEnd - bStart) << 8) / (colors.length - 1);

		int aColor = aStart << 8,
							rColor = rStart << 8,
							gColor = gStart << 8,
							bColor = bStart << 8;
		
		colors[0] = start;

		for (int index = 1; index < colors.length; ++index)
		{
			aColor += aStep;
			rColor += rStep;
			gColor += gStep;
			bColor += bStep;

			// Only each channel's integer part is packed: blue 32640 >>> 8 gives 127, then 65280
			// >>> 8 gives 255.
			colors[index] = (aColor << 16) & 0xff000000 |
											(rColor << 8) & 0xff0000 |
											(gColor) & 0xff00 |
											(bColor >>> 8) ;
		}

		return colors;
	}
	
	public static void drawLine(final int color, int x1, int y1, int x2, int y2, final Graphics g)
	{
		// The two ends swap together, so a slanted line keeps its direction.
		if (y2 < y1)
		{
			int tmp = y2;
			y2 = y1;
			y1 = tmp;
			tmp = x2;
			x2 = x1;
			x1 = tmp;
		}
		// A horizontal line is made to run left to right so its width is positive.
		if (x2 < x1 && y1 == y2)
		{
			int tmp = x2;
			x2 = x1;
			x1 = tmp;
		}
		
		// Only slanted lines use drawLine; the rest become one solid block.
		if (x1 != x2 && y1 != y2)
		{
			g.setColor(color);
			g.drawLine(x1, y1, x2, y2);
			return;
		}
		
		// A zero extent becomes 1, so the block is one pixel thick and a point gives one pixel.
		int w = x2-x1;
		if (w == 0) w = 1;
		int h = y2-y1;
		if (h == 0) h = 1;
		
		final int[] pixels = new int[Math.max(w, h)];
		for (int i = 0; i < pixels.length; ++i)
			pixels[i] = color;
		
		// max(w, h) pixels fill a w by h block when one side is 1; the color's alpha is honored.
		g.drawRGB(pixels, 0, w, x1, y1, w, h, true);
	}

	public static void drawBox(final int color, final int x, final int y, final int width, final int height, final Graphics g)
	{
		g.setColor(color);
		g.drawRect(x, y, width, height);
	}
}
