package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A named look: a background, a border and values stored under short keys, read pairwise by
 * index from the two arrays.
 */
public final class Style {
    public static final Font baseFont = Font.getDefaultFont();
    /** A value that stands for "none". */
    public static final Object emptyValue = new Object();

    public final Entity background;
    public final Entity border;
    private final short[] keys;
    private final Object[] values;

    public Style(String name, int layout, Entity background, Entity border, short[] keys, Object[] values) {
        this.background = background;
        this.border = border;
        this.keys = keys;
        this.values = values;
    }

    private Object get(int key) {
        if (keys != null) {
            // The first matching key wins; values must be at least as long as keys.
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == key) return values[i];
            }
        }
        return null;
    }

    private int getInt(int key) {
        Object value = get(key);
        // A missing key reads as 0; a value that is not an Integer throws ClassCastException.
        return value == null ? 0 : ((Integer) value).intValue();
    }

    /** The colour under key -17, black without one. */
    public int getTextColor() {
        Color color = (Color) get(-17);
        return color == null ? 0 : color.argb;
    }

    /** The font under key 209, else the font of face -16, style -14 and size -15. */
    public Font getFont() {
        Font font = (Font) get(209);
        // With none of the three keys this asks for face 0, style 0, size 0: the system face,
        // plain, medium.
        return font != null ? font : Font.getFont(getInt(-16), getInt(-14), getInt(-15));
    }
}
