/*
 * Checks how Theme resolves a widget's style from its layer's style name, its own name and its
 * parents, and how results are cached by layer. It also checks the lookup by an UpdateContext's
 * style name. The widget helper builds a widget tree, adding a layer only when a layer name is
 * given.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

/** Theme.findStyle and findStyleByKey. */
public class ThemeTest {
    @BeforeClass
    public static void start() throws InterruptedException {
        Host.start();
    }

    /**
     * A null layer name leaves widget.layer null, which is the case that findStyle answers with
     * the default style.
     */
    private static Widget widget(String layer, String name, Widget parent) {
        Widget widget = new Widget();
        widget.name = name;
        widget.parent = parent;
        if (layer != null) {
            widget.layer = new Layer();
            widget.layer.styleName = layer;
        }
        return widget;
    }

    @Test
    public void findStyleFallsBackToPlainNameThenDefault() {
        // With no layer, even the known name "title" resolves to the default style.
        assertSame(Theme.defaultStyle, Theme.findStyle(widget(null, "title", null)));
        assertSame(Theme.title, Theme.findStyle(widget("x", "title", null)));
        assertSame(Theme.defaultStyle, Theme.findStyle(widget("x", "nosuchstyle", null)));
        Widget grandparent = widget("x", "menu", null);
        // "menuitem" resolves to Theme.menuItem when the widget sits under a "list" widget inside
        // a "menu" widget.
        assertSame(Theme.menuItem, Theme.findStyle(widget("x", "menuitem", widget("x", "list", grandparent))));
    }

    @Test
    public void findStyleCachesUnderLayerParentTypeAndName() {
        // An anonymous subclass gives the parent the type name "form", which an unnamed widget
        // uses in selectors.
        Widget form = new Widget() {
            protected String getTypeName() {
                return "form";
            }
        };
        // a top-level lookup caches its result, the default, under "cached>form>title" ...
        assertSame(Theme.defaultStyle, Theme.findStyle(widget("cached", "form>title", null)));
        // ... which an item of an unnamed form then hits, before the plain name "title"
        assertSame(Theme.defaultStyle, Theme.findStyle(widget("cached", "title", form)));
        // Layer "fresh" has no cached "form>title" entry, so the same lookup falls through to the
        // plain name and finds Theme.title.
        assertSame(Theme.title, Theme.findStyle(widget("fresh", "title", form)));
    }

    @Test
    public void findStyleByKeyLooksUpTheStyleName() {
        UpdateContext context = new UpdateContext();
        context.styleName = "menuitem";
        assertSame(Theme.menuItem, Theme.findStyleByKey(context));
        context.styleName = "nosuchstyle";
        // An unknown style name resolves to the default style, as it does in findStyle.
        assertSame(Theme.defaultStyle, Theme.findStyleByKey(context));
    }
}
