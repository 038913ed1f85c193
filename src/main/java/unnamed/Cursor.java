package unnamed;

/**
 * The theme's cursor; no cursor is drawn.
 */
public final class Cursor {
}
