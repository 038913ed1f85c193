package unnamed;

/**
 * A text item that carries a menu command and tells a Listener when it fires.
 */
public final class ActionButton extends TextItem {
    private Listener listener;

    public ActionButton(String name, String text, Style style) {
        super(name, text, style);
    }

    public void setMenu(Command menu) {
        setCommand(menu);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Overrides TextItem.fire: only the Listener is told, and with none set firing does nothing.
     */
    void fire() {
        if (listener != null) listener.apply(command, this);
    }
}
