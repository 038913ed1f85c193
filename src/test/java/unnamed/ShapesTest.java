/*
 * Checks the drawing helpers with known numbers: gradient colour steps, a quadratic ease-out
 * curve, the bounding box of ClipRegion and the direction of ShapeUtils.drawLine. Only the line
 * test paints, so only it starts the host first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** ShapeUtils.gradientColors and drawLine, Easing and ClipRegion. */
public class ShapesTest {
    @Test
    public void gradientColorsRunFromStartToEnd() {
        // Asking for zero colours gives an empty array.
        assertEquals(0, ShapeUtils.gradientColors(0xff000000, 0xff0000ff, 0).length);
        // A single step returns the start colour, alpha included, and ignores the end colour.
        assertArrayEquals(new int[] {0x80123456}, ShapeUtils.gradientColors(0x80123456, 0xff0000ff, 1));
        // Five steps from blue 0 to 0xff use 255 * i / 4, truncated: 63.75 becomes 0x3f, 127.5
        // becomes 0x7f, 191.25 becomes 0xbf. Alpha stays 0xff.
        assertArrayEquals(new int[] {0xff000000, 0xff00003f, 0xff00007f, 0xff0000bf, 0xff0000ff},
                ShapeUtils.gradientColors(0xff000000, 0xff0000ff, 5));
    }

    @Test
    public void easeOutQuadSlowsTowardsTheEnd() {
        // At half the duration the value has covered 3/4 of the 40 change: 20 + 40 * (1 - 0.5 *
        // 0.5) = 50.
        assertEquals(50, Easing.easeOutQuad(20, 60, 5, 10, 0));
        assertEquals(60, Easing.easeOutQuad(20, 60, 10, 10, 0));
        // A time past the duration gives the end value 60, not a value beyond it.
        assertEquals(60, Easing.easeOutQuad(20, 60, 15, 10, 0));
    }

    @Test
    public void clipRegionBoundsEveryAddedRegion() {
        ClipRegion clip = new ClipRegion();
        // A new region has no area until a region is added.
        assertFalse(clip.containsRegion);
        clip.addRegion(10, 20, 5, 5);
        clip.addRegion(2, 30, 30, 4);
        assertTrue(clip.containsRegion);
        // The bounds are the minimum and maximum over both regions: x from min(10, 2) = 2 to
        // max(15, 32) = 32, and y from min(20, 30) = 20 to max(25, 34) = 34.
        assertEquals(2, clip.minX);
        assertEquals(20, clip.minY);
        assertEquals(32, clip.maxX);
        assertEquals(34, clip.maxY);
    }

    @Test
    public void drawLineKeepsASlantedLinesDirection() throws InterruptedException {
        Host.start();
        Image image = Image.createImage(10, 10);
        // Draws from the bottom-left (0,9) to the top-right (9,0). A line mirrored the wrong way
        // would leave (9,0) white.
        ShapeUtils.drawLine(0xff0000, 0, 9, 9, 0, image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, 9, 0, 1, 1);
        assertEquals(0xff0000, rgb[0] & 0xffffff);
    }
}
