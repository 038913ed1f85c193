package unnamed;

/**
 * Told when the form's menu command is chosen.
 */
public interface MenuListener {
    /**
     * BaseForm calls it only when the selected item does not carry the same command.
     */
    public void onMenuAction(Command menu, Screen screen);
}
