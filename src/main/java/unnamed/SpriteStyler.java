package unnamed;

/**
 * Told when an ActionCommand fires.
 */
public interface SpriteStyler {
    /**
     * ActionCommand.fire calls it with its command and itself.
     */
    public void apply(Command cmd, ActionCommand path);
}
