package unnamed;

/**
 * A horizontal and a vertical alignment.
 */
public final class Alignment {
    final int horizontal;
    final int vertical;

    /**
     * Both values are stored as given; nothing checks their range.
     */
    public Alignment(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
