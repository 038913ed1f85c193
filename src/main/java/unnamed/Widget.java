package unnamed;

/**
 * Anything that Theme.findStyle can resolve a style for: a name, a layer and a parent.
 */
public class Widget {
    public String name;
    /**
     * With a null layer, Theme.findStyle gives Theme.defaultStyle even for a known name.
     */
    public Layer layer;
    public Widget parent;

    /** The name a selector uses for an unnamed widget of this kind. */
    protected String getTypeName() {
        return "widget";
    }
}
