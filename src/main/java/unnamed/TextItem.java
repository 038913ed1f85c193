/*
 * Wraps its text into a LineBuffer when the form measures it, and paints those lines top to
 * bottom, one font height apart. Its size is the widest wrapped line across and the line count
 * times the font height down. measure must run before paint fills anything, since the first buffer
 * is empty. Fire, or the form's onCommand matching its command, calls fire, which tells the
 * listener.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A wrapped text in its style's font and colour; Fire on it, or its command chosen while it is
 * selected, tells its listener.
 */
public class TextItem extends FormItem {
    final String text;
    private LineBuffer lines = new LineBuffer();
    Command command;
    private CommandListener listener;

    public TextItem(String name, String text, Style style) {
        super(name, 0, 0, style);
        this.text = text;
    }

    public final void setCommand(Command cmd) {
        command = cmd;
    }

    public final void setListener(CommandListener listener) {
        this.listener = listener;
    }

    /** Tells the listener that the item's command was chosen. */
    void fire() {
        if (listener != null) listener.onCommand(command, this);
    }

    protected boolean handleKey(int key, int gameAction) {
        // Any other key, or Fire without a command, returns false.
        if (gameAction == Canvas.FIRE && command != null) {
            fire();
            return true;
        }
        return false;
    }

    protected void measure(int firstLineWidth, int availableWidth, int availableHeight) {
        Font font = style.getFont();
        // Each measure starts a new buffer, so a second layout never adds lines to the old ones.
        lines = new LineBuffer();
        TextWrapper.wrapText(text, font, firstLineWidth, availableWidth, Integer.MAX_VALUE, null, 0, lines);
        width = lines.lines.maxValue;
        height = lines.lineCount * font.getHeight();
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        Font font = style.getFont();
        g.setFont(font);
        g.setColor(style.getTextColor());
        for (int i = 0; i < lines.lineCount; i++) {
            g.drawString(lines.getText(i), x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
