package unnamed;

/**
 * A style value for insets; it holds nothing of its own.
 */
public final class Insets {
}
