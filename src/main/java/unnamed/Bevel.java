package unnamed;

/**
 * A bevel description: two colours, an offset, a size and whether the size is in percent.
 */
public final class Bevel {
    final int lightColor;
    final int darkColor;
    final int offsetX;
    final int offsetY;
    final int size;
    final boolean percent;

    public Bevel(int lightColor, int darkColor, int offsetX, int offsetY, int size, boolean percent) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // With percent set, size is a percentage rather than pixels; nothing here resolves it.
        this.size = size;
        this.percent = percent;
    }
}
