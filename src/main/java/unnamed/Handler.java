package unnamed;

/**
 * Receives the commands that a CommandForwarder passes on.
 */
public interface Handler {
    /**
     * Called with the command alone; its source is not passed.
     */
    public void handle(Command cmd);
}
