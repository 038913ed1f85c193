package unnamed;

/**
 * The input state handed to Entity.update.
 */
public final class InputState {
}
