/*
 * Sends values through Serializer.writeObject and readObject over in-memory data streams and
 * checks what comes back. One test packs every supported kind into a single Object array:
 * settings, Metric and Padding objects, nested collections, wrapper objects, primitive arrays, an
 * image, a font, a command, null and a StringBuffer. It then checks each element by value and by
 * class. Another test requires an IOException both when writing an object of an unsupported class
 * and when reading bytes the reader cannot turn into a value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Round trips through Serializer, and its refusal of unknown types. */
public class SerializerTest {
    @BeforeClass
    public static void start() throws InterruptedException {
        Host.start();
    }

    /**
     * Writes the value to a byte buffer and reads it back from those same bytes.
     */
    private static Object roundTrip(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Serializer.writeObject(value, new DataOutputStream(bytes));
        return Serializer.readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void everyListedTypeComesBack() {
        Settings settings = new Settings();
        settings.title = "t";
        settings.skin = 2;
        settings.enabled = false;
        // The table holds a Stack under a String key and a Date under a Long key.
        Stack stack = new Stack();
        stack.push(new Integer(7));
        Hashtable table = new Hashtable();
        table.put("k", stack);
        table.put(new Long(5), new Date(1234));
        Vector nested = new Vector();
        nested.addElement(table);
        nested.addElement(new Byte((byte) -3));
        nested.addElement(new Short((short) 300));
        nested.addElement(new Float(1.5f));
        nested.addElement(new Double(-2.25));
        nested.addElement(new Character('x'));
        nested.addElement(Boolean.TRUE);
        Image image = Image.createImage(3, 2);
        Graphics g = image.getGraphics();
        g.setColor(0x123456);
        // Fills columns 1 and 2 of row 0 with 0x123456, so the copied image must keep each pixel's
        // position, not just the colour count.
        g.fillRect(1, 0, 2, 1);
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        // A null element and a StringBuffer are included, because Object arrays can hold both.
        Object[] in = new Object[] {settings,
                new Metric[] {new Metric(3), new Padding(5, true), new Padding(6, false), new Metric(7)},
                nested, new int[] {1, -2}, new byte[] {4, 5}, new boolean[] {true, false},
                new short[] {9}, new long[] {1L << 40}, new char[] {'q'}, new float[] {0.5f},
                new double[] {0.25}, new String[] {"a", ""}, image, font, new Command("Go", Command.BACK, 4),
                null, new StringBuffer("sb")};

        Object[] out = (Object[]) roundTrip(in);

        assertEquals(in.length, out.length);
        Settings s = (Settings) out[0];
        assertEquals("t", s.title);
        assertEquals(2, s.skin);
        assertEquals(false, s.enabled);
        Persistable[] metrics = (Persistable[]) out[1];
        assertEquals(4, metrics.length);
        int[] values = {3, 5, 6, 7};
        // Only the Padding built with true keeps percent set, and a plain Metric comes back as
        // false.
        boolean[] percents = {false, true, false, false};
        Class[] classes = {Metric.class, Padding.class, Padding.class, Metric.class};
        for (int i = 0; i < 4; i++) {
            // Each element keeps its own class, so a Padding stays a Padding inside the array
            // typed for its parent.
            assertEquals(classes[i], metrics[i].getClass());
            assertEquals(values[i], ((Metric) metrics[i]).value);
            assertEquals(percents[i], ((Metric) metrics[i]).percent);
        }
        // Vector.equals compares elements with equals, so the nested table, the wrappers and the
        // Date all have to match by value.
        assertEquals(nested, out[2]);
        // Stack extends Vector, so the equality check above would pass for either class. This line
        // checks that the Stack class itself survives.
        assertTrue(((Hashtable) ((Vector) out[2]).elementAt(0)).get("k") instanceof Stack);
        assertArrayEquals((int[]) in[3], (int[]) out[3]);
        assertArrayEquals((byte[]) in[4], (byte[]) out[4]);
        assertArrayEquals((boolean[]) in[5], (boolean[]) out[5]);
        assertArrayEquals((short[]) in[6], (short[]) out[6]);
        assertArrayEquals((long[]) in[7], (long[]) out[7]);
        assertArrayEquals((char[]) in[8], (char[]) out[8]);
        // A delta of zero requires the float and double values to come back exact.
        assertArrayEquals((float[]) in[9], (float[]) out[9], 0f);
        assertArrayEquals((double[]) in[10], (double[]) out[10], 0d);
        assertArrayEquals((String[]) in[11], (String[]) out[11]);
        Image copy = (Image) out[12];
        assertEquals(3, copy.getWidth());
        assertEquals(2, copy.getHeight());
        int[] a = new int[6];
        int[] b = new int[6];
        image.getRGB(a, 0, 3, 0, 0, 3, 2);
        copy.getRGB(b, 0, 3, 0, 0, 3, 2);
        for (int i = 0; i < 6; i++) assertEquals(a[i] & 0xffffff, b[i] & 0xffffff);
        // b[1] is pixel (1,0), one of the two pixels that were filled.
        assertEquals(0x123456, b[1] & 0xffffff);
        Font f = (Font) out[13];
        assertEquals(Font.FACE_MONOSPACE, f.getFace());
        assertEquals(Font.STYLE_BOLD, f.getStyle());
        assertEquals(Font.SIZE_LARGE, f.getSize());
        Command c = (Command) out[14];
        assertEquals("Go", c.getLabel());
        assertEquals(Command.BACK, c.getCommandType());
        assertEquals(4, c.getPriority());
        assertNull(out[15]);
        // StringBuffer has no value-based equals, so the test compares its text.
        assertEquals("sb", out[16].toString());
    }

    @Test
    public void unknownTypesFailWithIOException() {
        try {
            Serializer.writeObject(new Object(), new DataOutputStream(new ByteArrayOutputStream()));
            fail("written");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        try {
            Serializer.readObject(new DataInputStream(new ByteArrayInputStream(new byte[] {1, 0, 99})));
            fail("read");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }
}
