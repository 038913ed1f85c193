package unnamed;

/**
 * A text item that tells a SpriteStyler when it fires.
 */
public final class ActionCommand extends TextItem {
    private SpriteStyler styler;

    public ActionCommand(String name, String text, Style style) {
        super(name, text, style);
    }

    public void setListener(SpriteStyler styler) {
        this.styler = styler;
    }

    /**
     * Overrides TextItem.fire: only the styler is told, and with none set firing does nothing.
     */
    void fire() {
        if (styler != null) styler.apply(command, this);
    }
}
