package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item of a form: measured by the form's layout, painted in the area it measured.
 */
public abstract class FormItem extends Widget {
    public Style style;
    /** True when the item was made without a style: then the form's style is applied to it. */
    public boolean styleInherited;
    public int width;
    public int height;
    public boolean scrolling;
    public boolean fixed;
    public boolean reversed;
    public int overflowMode;

    public FormItem(String name, int scrollMode, int layout, Style style) {
        this.name = name;
        this.style = style;
        // An item without a style has none until a form's layout applies one, and must not be
        // measured or painted before that.
        this.styleInherited = style == null;
        // Any nonzero scrollMode counts as scrolling.
        this.scrolling = scrollMode != 0;
    }

    public abstract void paint(int x, int y, int w, int h, Graphics g);

    /** Sets width and height for the given width of the first line and of the others. */
    protected abstract void measure(int firstLineWidth, int availableWidth, int availableHeight);

    public void applyStyle(Style style, boolean inherited) {
        this.style = style;
        // Passing true lets every later form layout replace the style; false keeps this one.
        this.styleInherited = inherited;
    }

    /** Returns true when the item used the key. */
    protected boolean handleKey(int key, int gameAction) {
        return false;
    }
}
