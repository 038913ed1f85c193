package unnamed;

/**
 * Told when a text item fires its command.
 */
public interface CommandListener {
    /**
     * TextItem.fire calls it with the item's command and the item itself.
     */
    public void onCommand(Command cmd, FormItem src);
}
