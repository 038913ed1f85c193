package unnamed;

/**
 * Told of a form command that no selected item carries.
 */
public interface BackCommandListener {
    /**
     * BaseForm calls this for any command that neither fires the selected item nor is the menu
     * command.
     */
    public void onBackCommand(Command cmd, Screen src);
}
