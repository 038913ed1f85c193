package unnamed;

/**
 * Puts a frame, such as a skin preview, behind a screen.
 */
public final class FrameRenderer {
    private FrameRenderer() {
    }

    public static void render(Screen screen, Entity frame) {
        // Replaces any background the screen had; Screen.paint renders it over the whole screen.
        screen.background = frame;
    }
}
