/*
 * Checks three things: drawable entities paint the same pixels after a Serializer write and read,
 * the RoundedRectItem and ImageItem constructors place their output where their arguments say, and
 * ImageLabel pans across an image wider than itself. The render helper paints into a fresh image
 * and removes alpha, so each check compares plain RGB values. The host is started once for the
 * class before any image is created.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Entities saved and loaded through Serializer, the mended constructors, and ImageLabel panning. */
public class EntitiesTest {
    /**
     * A fresh mutable MIDP image starts white, so any pixel still equal to this value was left
     * unpainted.
     */
    private static final int WHITE = 0xffffff;

    @BeforeClass
    public static void start() throws InterruptedException {
        Host.start();
    }

    /** The pixels of the entity rendered over a white image of this size. */
    private static int[] render(Entity entity, int w, int h) {
        Image image = Image.createImage(w, h);
        entity.render(0, 0, w, h, image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        // Clears the alpha byte so that the pixels compare as plain RGB, whatever alpha the
        // platform reports.
        for (int i = 0; i < rgb.length; i++) rgb[i] &= 0xffffff;
        return rgb;
    }

    /**
     * Writes the entity, reads it back, and requires both the same class and the same pixels at
     * the same size.
     */
    private static void assertSameAfterLoad(Entity entity, int w, int h) {
        int[] before = render(entity, w, h);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Serializer.writeObject(entity, new DataOutputStream(bytes));
        Entity copy = (Entity) Serializer.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(entity.getClass(), copy.getClass());
        assertArrayEquals(before, render(copy, w, h));
    }

    @Test
    public void savedEntitiesPaintAlike() {
        // Stacks two gradients: the first covers 0% to 50% of the height, the second 50% to 100%.
        Entity gradients = new PairedDrawable(
                new GradientItem(0xff0000, 0x0000ff, 0, new Padding(0, true), new Padding(50, true)),
                new GradientItem(0x00ff00, 0xffff00, 0, new Padding(50, true), new Padding(100, true)));
        int[] pixels = render(gradients, 20, 40);
        assertEquals(0xff0000, pixels[0]);
        // Index 39 * 20 is column 0 of the bottom row. Masking with 0x00ffff drops red, so both
        // green 0x00ff00 and yellow 0xffff00 give 0x00ff00 there.
        assertEquals(0x00ff00, pixels[39 * 20] & 0x00ffff);
        assertSameAfterLoad(gradients, 20, 40);
        assertSameAfterLoad(new ImageItem(-1, "/p1.png", 20, 3, 4), 120, 120);
        assertSameAfterLoad(new RoundedRectItem(0xff0000, 4, 6), 20, 20);
    }

    @Test
    public void mendedConstructorsKeepTheirArguments() throws IOException {
        int[] rect = render(new RoundedRectItem(0xff0000, 4, 6), 20, 20);
        assertEquals(0xff0000, rect[10 * 20 + 10]);
        // The rect fills its centre at (10,10), but the top-left corner pixel stays white.
        assertEquals(WHITE, rect[0]);

        int[] rgb = new int[1];
        Image.createImage("/p1.png").getRGB(rgb, 0, 1, 0, 0, 1, 1);
        // The top-left pixel of p1.png, without alpha, serves as the colour the placed image must
        // show.
        int green = rgb[0] & 0xffffff;
        int[] placed = render(new ImageItem(-1, "/p1.png", 20, 3, 4), 120, 120);
        assertEquals(WHITE, placed[3 * 120 + 2]);
        assertEquals(WHITE, placed[4 * 120 + 2]);
        assertEquals(WHITE, placed[3 * 120 + 3]);
        // The image starts at x 3, y 4: the pixels just left of it and just above it stay white,
        // and (3,4) carries the image colour.
        assertEquals(green, placed[4 * 120 + 3]);
        assertEquals(green, placed[103 * 120 + 102]);
        // (102,103) still shows the image colour, but the pixel one step further on both axes,
        // (103,104), is white.
        assertEquals(WHITE, placed[104 * 120 + 103]);

        Image red = Image.createImage(10, 10);
        Graphics g = red.getGraphics();
        g.setColor(0xff0000);
        g.fillRect(0, 0, 10, 10);
        int[] corner = render(new ImageItem(-1, red, 20), 40, 40);
        assertEquals(0xff0000, corner[0]);
        assertEquals(0xff0000, corner[9 * 40 + 9]);
        // The red image is drawn at the origin from (0,0) to (9,9), and (20,20) stays white.
        assertEquals(WHITE, corner[20 * 40 + 20]);
    }

    /** The column of the striped image shown at x of the painted label. */
    private static int shownColumn(ImageLabel label, int x) {
        Image image = Image.createImage(40, 10);
        label.paint(0, 0, label.width, label.height, image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, 0, 1, 1);
        return (rgb[0] & 0xffffff) == WHITE ? -1 : (rgb[0] & 0xff) / 4;
    }

    @Test
    public void imageLabelPansAWideImage() {
        Image wide = Image.createImage(55, 10);
        Graphics g = wide.getGraphics();
        for (int x = 0; x < 55; x++) {
            // Column x gets blue x * 4, from 0 to 216, so no stripe is white.
            g.setColor(x * 4);
            g.drawLine(x, 0, x, 9);
        }
        ImageLabel label = new ImageLabel("", wide, 0, null, null);
        // Measured with a limit of 30, the label's width is 30, narrower than the 55-pixel image.
        label.measure(30, 30, 100);
        assertEquals(30, label.width);
        assertEquals(0, shownColumn(label, 0));
        // Nothing is painted past the label's 30 pixels.
        assertEquals(-1, shownColumn(label, 30));
        // RIGHT pans 10 columns per press, but the last step is clamped to 25 = 55 - 30, the
        // largest offset that still fills the label.
        int[] right = {10, 20, 25};
        for (int i = 0; i < right.length; i++) {
            assertTrue(label.handleKey(0, Canvas.RIGHT));
            assertEquals(right[i], shownColumn(label, 0));
        }
        // At the right edge, RIGHT returns false, meaning it has no more to do.
        assertFalse(label.handleKey(0, Canvas.RIGHT));
        // LEFT steps back 10 at a time, 25 to 15 to 5, then is clamped at 0.
        int[] left = {15, 5, 0};
        for (int i = 0; i < left.length; i++) {
            assertTrue(label.handleKey(0, Canvas.LEFT));
            assertEquals(left[i], shownColumn(label, 0));
        }
        assertFalse(label.handleKey(0, Canvas.LEFT));
    }

    @Test
    public void imageLabelWithoutImagePaintsItsText() {
        ImageLabel label = new ImageLabel("n", null, 0, "text", Theme.textBig);
        label.applyStyle(Theme.textBig, true);
        label.measure(100, 100, 100);
        assertTrue(label.width > 0);
        Image image = Image.createImage(label.width, label.height);
        Graphics g = image.getGraphics();
        g.setColor(0);
        // A black background means that only pixels the text paints white are counted as lit.
        g.fillRect(0, 0, label.width, label.height);
        label.paint(0, 0, label.width, label.height, g);
        int[] rgb = new int[label.width * label.height];
        image.getRGB(rgb, 0, label.width, 0, 0, label.width, label.height);
        int lit = 0;
        for (int i = 0; i < rgb.length; i++) if ((rgb[i] & 0xffffff) == WHITE) lit++;
        assertTrue(lit > 0);
    }
}
