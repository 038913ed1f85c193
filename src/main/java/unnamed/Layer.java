package unnamed;

/**
 * The layer a widget sits on; its style name starts the widget's style selectors.
 */
public final class Layer {
    /**
     * Null until assigned.
     */
    public String styleName;
}
