package unnamed;

/**
 * A style value holding a packed ARGB colour.
 */
public final class Color {
    /**
     * Read through Graphics.setColor, which ignores the top byte.
     */
    public final int argb;

    public Color(int argb, boolean dynamic) {
        this.argb = argb;
    }
}
