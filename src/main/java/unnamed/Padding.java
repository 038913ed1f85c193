package unnamed;

/**
 * A Metric used for gaps and positions in styles and gradients.
 */
public final class Padding extends Metric {
    public Padding() {
    }

    public Padding(int value, boolean percent) {
        super(value);
        // Set after super, since Metric(int) leaves percent false.
        this.percent = percent;
    }
}
