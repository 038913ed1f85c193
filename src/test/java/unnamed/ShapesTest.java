package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ShapeUtils.gradientColors, Easing and ClipRegion. */
public class ShapesTest {
    @Test
    public void gradientColorsRunFromStartToEnd() {
        assertEquals(0, ShapeUtils.gradientColors(0xff000000, 0xff0000ff, 0).length);
        assertArrayEquals(new int[] {0x80123456}, ShapeUtils.gradientColors(0x80123456, 0xff0000ff, 1));
        assertArrayEquals(new int[] {0xff000000, 0xff00003f, 0xff00007f, 0xff0000bf, 0xff0000ff},
                ShapeUtils.gradientColors(0xff000000, 0xff0000ff, 5));
    }

    @Test
    public void easeOutQuadSlowsTowardsTheEnd() {
        assertEquals(50, Easing.easeOutQuad(20, 60, 5, 10, 0));
        assertEquals(60, Easing.easeOutQuad(20, 60, 10, 10, 0));
        assertEquals(60, Easing.easeOutQuad(20, 60, 15, 10, 0));
    }

    @Test
    public void clipRegionBoundsEveryAddedRegion() {
        ClipRegion clip = new ClipRegion();
        assertFalse(clip.containsRegion);
        clip.addRegion(10, 20, 5, 5);
        clip.addRegion(2, 30, 30, 4);
        assertTrue(clip.containsRegion);
        assertEquals(2, clip.minX);
        assertEquals(20, clip.minY);
        assertEquals(32, clip.maxX);
        assertEquals(34, clip.maxY);
    }
}
