package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen with a title and a column of items, one of them selected. Up and Down move the
 * selection; other keys go to the selected item first. A chosen command fires the selected item
 * when it carries that command, else it goes to the listeners.
 */
public class BaseForm extends Screen {
    /**
     * Pixels kept free at each side, above the title and between rows; layout narrows items by
     * twice this.
     */
    private static final int GAP = 4;

    public final Vector items = new Vector();
    /** True once the form is laid out; items added later lay it out again. */
    protected boolean needsLayout;
    private final String title;
    private final Style style;
    private int selected;
    private Command menu;
    private BackCommandListener backListener;
    private MenuListener menuListener;
    private ItemListener itemListener;

    public BaseForm(String title, Style style, boolean animated) {
        this.title = title;
        this.style = style;
        background = style.background;
        setAnimated(animated);
    }

    /** Gives the form's style to the items made without one and measures every item. */
    public void layout() {
        // On a screen 240 pixels wide, items wrap to 232 pixels.
        int width = Display.width() - 2 * GAP;
        for (int i = 0; i < items.size(); i++) {
            FormItem item = (FormItem) items.elementAt(i);
            // Passing true keeps the item inherited, so every later layout gives it the form's
            // style again.
            if (item.styleInherited) item.applyStyle(style, true);
            // The same width serves for the first line and the rest.
            item.measure(width, width, height());
        }
        needsLayout = true;
    }

    public int selectedIndex() {
        return selected;
    }

    /**
     * Unchecked: an index at or past the end leaves no item selected, and selectedItem then
     * returns null.
     */
    public void setSelected(int index) {
        selected = index;
    }

    public void setCommandListener(BackCommandListener listener) {
        backListener = listener;
    }

    public void setListener(MenuListener listener) {
        menuListener = listener;
    }

    public void setListener(ItemListener listener) {
        itemListener = listener;
    }

    /** Offers the command whose choice goes to the menu listener. */
    public void setMenu(Command cmd) {
        // Kept for onCommand and also added, so the canvas offers it as a soft key.
        menu = cmd;
        addCommand(cmd);
    }

    private FormItem selectedItem() {
        // Null on an empty form or when the selection lies past the end.
        return selected < items.size() ? (FormItem) items.elementAt(selected) : null;
    }

    protected void paint(Graphics g) {
        // The first paint measures every item, so items added before the form is shown need no
        // layout call.
        if (!needsLayout) layout();
        super.paint(g);
        int y = GAP;
        // An empty title takes no room, and the first row starts at GAP.
        if (title.length() > 0) {
            Font font = style.getFont();
            g.setFont(font);
            g.setColor(style.getTextColor());
            g.drawString(title, Display.width() / 2, y, Graphics.TOP | Graphics.HCENTER);
            y += font.getHeight() + GAP;
        }
        for (int i = 0; i < items.size(); i++) {
            FormItem item = (FormItem) items.elementAt(i);
            // Rows are centred horizontally; y only grows, so rows past the bottom are drawn off
            // screen.
            int x = (Display.width() - item.width) / 2;
            // Background first, then content, then border, so the border lies on top.
            if (item.style.background != null) item.style.background.render(x, y, item.width, item.height, g);
            item.paint(x, y, item.width, item.height, g);
            if (item.style.border != null) item.style.border.render(x, y, item.width, item.height, g);
            if (i == selected) {
                // The selection box starts 2 pixels above and left of the item, in the item's text
                // colour.
                ShapeUtils.drawBox(item.style.getTextColor(), x - 2, y - 2, item.width + 3, item.height + 3, g);
            }
            y += item.height + GAP;
        }
    }

    protected void onKey(int keyCode) {
        int action = mapKey(keyCode);
        // Taken before any move, so a key never goes to the newly selected item.
        FormItem item = selectedItem();
        if (action == Canvas.UP) {
            // The selection stops at the first and last item; it does not wrap.
            if (selected > 0) selected--;
        } else if (action == Canvas.DOWN) {
            if (selected < items.size() - 1) selected++;
        } else if (item != null) {
            // Up and Down never reach the item; the result of handleKey is not used.
            item.handleKey(keyCode, action);
        }
    }

    protected void onCommand(Command cmd) {
        FormItem item = selectedItem();
        // Only the selected item is checked, and its own command wins over the menu and the
        // listeners.
        if (item instanceof TextItem && ((TextItem) item).command == cmd) {
            ((TextItem) item).fire();
        } else if (cmd == menu && menuListener != null) {
            menuListener.onMenuAction(cmd, this);
        } else {
            // Both listeners get the command, the back listener first; item may be null here.
            if (backListener != null) backListener.onBackCommand(cmd, this);
            if (itemListener != null) itemListener.onItemSelected(cmd, item);
        }
    }
}
