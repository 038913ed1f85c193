package unnamed;

/**
 * Anything can listen to events from menus
 */
public interface Listener {
    /**
     * Receives the menu and the widget item that the event concerns.
     */
    public void apply(Command menu, Widget item);

}
