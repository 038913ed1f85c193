package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Serves the texts of the current language, read from a .loc resource of "id=text" lines in
 * UTF-8.
 */
public final class ResourceLoader {
    private static Hashtable texts = new Hashtable();

    private ResourceLoader() {
    }

    /** Replaces the texts by those of the resource; on failure the old texts stay. */
    public static void load(String path) throws IOException {
        // A path without a leading slash is looked up in this class's package.
        InputStream in = ResourceLoader.class.getResourceAsStream(path);
        if (in == null) throw new IOException("no resource " + path);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[512];
            // The whole resource is read first, because lines are split on the decoded text.
            for (int n; (n = in.read(buffer)) > 0;) bytes.write(buffer, 0, n);
        } finally {
            in.close();
        }
        // Filled apart and swapped in last, so a failure anywhere leaves the old texts in use.
        Hashtable loaded = new Hashtable();
        String content = new String(bytes.toByteArray(), "UTF-8");
        int start = 0;
        while (start < content.length()) {
            int end = content.indexOf('\n', start);
            if (end < 0) end = content.length();
            // trim also drops the carriage return of lines ending in CR LF.
            String line = content.substring(start, end).trim();
            int eq = line.indexOf('=');
            // Lines without '=' or with nothing before it, blank lines included, are skipped.
            if (eq > 0) {
                // The text after '=' is kept as is, leading spaces included; a repeated id keeps
                // its last text, and a non-numeric id throws NumberFormatException.
                loaded.put(Integer.valueOf(line.substring(0, eq).trim()), line.substring(eq + 1));
            }
            start = end + 1;
        }
        texts = loaded;
    }

    /** The text with this id, or null when the language has none. */
    public static String get(int id) {
        return (String) texts.get(new Integer(id));
    }
}
