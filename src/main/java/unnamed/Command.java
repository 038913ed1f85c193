package unnamed;

/**
 * A command that screens offer; the canvas shows it as a soft key.
 */
public class Command extends javax.microedition.lcdui.Command {
    /**
     * Only commands of this type are passed on to the current screen by CanvasHost.
     */
    public Command(String label, int type, int priority) {
        super(label, type, priority);
    }
}
