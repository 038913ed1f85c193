package unnamed;

/**
 * The context handed to Entity.update; findStyleByKey looks up its style name.
 */
public final class UpdateContext {
    /**
     * An unknown name makes findStyleByKey return Theme.defaultStyle.
     */
    public String styleName;
}
