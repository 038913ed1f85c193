/*
 * Checks four text helpers. TaggedStringList's maximum must follow adds, sets, removes and reads,
 * and a newer stored version is refused. TextWrapper.wrapText breaks at spaces, inside long words
 * and at line ends, and truncates to a line limit. CommandForwarder splits and counts, and hands
 * selections to a handler. Localization changes the strings ResourceLoader returns. The wrap
 * helpers check that every line fits within the width.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** TaggedStringList, TextWrapper, CommandForwarder and Localization. */
public class TextTest {
    @BeforeClass
    public static void start() throws InterruptedException {
        Host.start();
    }

    /**
     * Builds a stored list: version, maximum, count 2, then value and string pairs (4, "p") and
     * (8, "q").
     */
    private static DataInputStream stored(int version, int max) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(version);
        out.writeInt(max);
        out.writeInt(2);
        out.writeInt(4);
        out.writeUTF("p");
        out.writeInt(8);
        out.writeUTF("q");
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void taggedStringListTracksItsMaximum() throws IOException {
        TaggedStringList list = new TaggedStringList();
        list.add("a", 3);
        list.add("b", 7);
        list.set(0, "c", 9);
        assertEquals(9, list.maxValue);
        // Lowering the entry that held the maximum makes the list recompute it, so it falls to the
        // remaining 7.
        list.set(0, "c", 5);
        assertEquals(7, list.maxValue);
        list.removeAt(1);
        // Removing index 1, which held 7, leaves the maximum at the 5 of "c".
        assertEquals(5, list.maxValue);

        // Reading appends after the existing "c", giving 3 entries. The maximum becomes the stored
        // 20, not the largest value read, 8.
        list.read(stored(TaggedStringList.VERSION, 20));
        assertEquals(3, list.size());
        assertEquals("c", list.strings.get(0));
        assertEquals("q", list.strings.get(2));
        assertEquals(8, list.getValue(2));
        assertEquals(20, list.maxValue);
        try {
            list.read(stored(TaggedStringList.VERSION + 1, 8));
            fail("newer version read");
        } catch (IOException e) {
            // The refused read leaves the list at 3 entries, so the version is checked before any
            // entry is added.
            assertEquals(3, list.size());
        }
    }

    /**
     * Passes the same width for both width arguments and fixes the last argument at 0. The result
     * is the text of each buffered line.
     */
    private static String[] wrap(String text, int width, int n, String marker) {
        LineBuffer buffer = new LineBuffer();
        TextWrapper.wrapText(text, Style.baseFont, width, width, n, marker, 0, buffer);
        String[] lines = new String[buffer.state.lineCount];
        for (int i = 0; i < lines.length; i++) lines[i] = buffer.getText(i);
        return lines;
    }

    /**
     * Fails if any line is wider than width, then joins the lines with the gap so the original
     * text can be compared.
     */
    private static String join(String[] lines, String gap, int width) {
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], Style.baseFont.stringWidth(lines[i]) <= width);
            all.append(i == 0 ? "" : gap).append(lines[i]);
        }
        return all.toString();
    }

    @Test
    public void wrapTextBreaksAtSpacesWordsAndNewlines() {
        Font font = Style.baseFont;
        // The width fits "aaa bbb" with 2 pixels to spare, so each line takes at most two words.
        int w = font.stringWidth("aaa bbb") + 2;
        String text = "aaa bbb ccc ddd eee";
        String[] lines = wrap(text, w, 100, null);
        assertTrue(lines.length > 2);
        // Joining with single spaces gives the input back, so each break removes exactly the one
        // space it breaks at.
        assertEquals(text, join(lines, " ", w));

        int narrow = font.stringWidth("abcd") + 1;
        // The text has no spaces, so lines break inside the word, and joining them with nothing
        // gives the word back.
        lines = wrap("abcdefghijklmnop", narrow, 100, null);
        assertTrue(lines.length > 2);
        assertEquals("abcdefghijklmnop", join(lines, "", narrow));

        assertArrayEquals(new String[] {"one", "two"}, wrap("one\ntwo", 200, 100, null));
        // "\r\n" breaks like "\n", and no "\r" is left in the lines.
        assertArrayEquals(new String[] {"one", "two"}, wrap("one\r\ntwo", 200, 100, null));
    }

    @Test
    public void wrapTextTruncatesToTheLineLimit() {
        int w = Style.baseFont.stringWidth("aaa bbb") + 2;
        String[] lines = wrap("aaa bbb ccc ddd eee", w, 2, null);
        assertEquals(2, lines.length);
        assertEquals("aaa bbb", lines[0]);
        // With a limit of 2 lines, the cut-off second line ends with "..." when no marker is
        // given, and it still fits the width.
        assertTrue(lines[1], lines[1].startsWith("ccc") && lines[1].endsWith("..."));
        join(lines, "", w);
        lines = wrap("aaa bbb ccc ddd eee", w, 2, "~");
        assertTrue(lines[1], lines[1].startsWith("ccc") && lines[1].endsWith("~"));
        join(lines, "", w);
        // Text that fits in exactly two lines is not cut, so it gets no marker.
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, wrap("aaa bbb ccc", w, 2, "~"));
    }

    @Test
    public void commandForwarderSplitsCountsAndForwards() {
        assertEquals(2, CommandForwarder.countChar("a,,b", ','));
        assertEquals(0, CommandForwarder.countChar("ab", ','));
        // The empty field between two adjacent commas is kept.
        assertArrayEquals(new String[] {"a", "", "b"}, CommandForwarder.split("a,,b", ',', false));
        // With no separator present, the result is one field without its surrounding spaces.
        assertArrayEquals(new String[] {"ab"}, CommandForwarder.split(" ab ", ',', false));

        final Command[] got = new Command[1];
        CommandForwarder forwarder = new CommandForwarder(new Handler() {
            public void handle(Command cmd) {
                got[0] = cmd;
            }
        });
        Command cmd = new Command("Go", Command.OK, 1);
        forwarder.onItemSelected(cmd, null);
        // The handler receives the same Command instance that was selected.
        assertSame(cmd, got[0]);
    }

    @Test
    public void localizationSwitchesOnlyToExistingLanguages() {
        Localization loc = new Localization();
        try {
            assertTrue(loc.setLocale("de"));
            assertEquals("de", loc.currentLocale);
            // Once German is set, ResourceLoader returns the German text for key 9.
            assertEquals("Zur\u00fcck", ResourceLoader.get(9));
            assertFalse(loc.setLocale("xx"));
            // An unknown locale returns false and leaves the language and its strings as they
            // were.
            assertEquals("de", loc.currentLocale);
            assertEquals("Zur\u00fcck", ResourceLoader.get(9));
            assertEquals("Fran\u00e7ais", loc.getLocaleName("fr"));
            assertNull(loc.getLocaleName("xx"));

            System.setProperty("microedition.locale", "ja-JP");
            loc = new Localization();
            // The region part of "ja-JP" is dropped for systemLocale. Because the current locale
            // falls back to "en", the program shows English strings.
            assertEquals("ja", loc.systemLocale);
            assertEquals("en", loc.currentLocale);
            assertEquals("Back", ResourceLoader.get(9));

            System.getProperties().remove("microedition.locale");
            // With no locale property at all, the language is also "en".
            assertEquals("en", new Localization().currentLocale);
        } finally {
            // Other test classes share this JVM and the running program, so the property and the
            // English strings are restored even after a failed assertion.
            System.setProperty("microedition.locale", "en");
            loc.setLocale("en");
        }
        assertEquals("Back", ResourceLoader.get(9));
    }
}
