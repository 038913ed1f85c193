/*
 * Fills its area with a rounded rectangle in one color; save and load write and read the corner
 * sizes and the color in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * 圆角矩形条目。
 * 圆角参数在绘制时不会缩放。
 */
public final class RoundedRectItem extends Item {
    /** 背景颜色 */
    private int color;
    /** 圆角横径 */
    private int arcWidth;
    /** 圆角纵径 */
    private int arcHeight;

    public RoundedRectItem(int color, int arcWidth, int arcHeight) {
        super();
        this.color = color;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public final void paint(int x, int y, int width, int height,
            Graphics graphics) {
        graphics.setColor(color);
        // Arc sizes are passed as stored, independent of width and height.
        graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public RoundedRectItem() {
        super();
    }

    /**
     * The order arcHeight, arcWidth, color must match save.
     */
    public final void load(DataInputStream stream) throws IOException {
        super.load(stream);
        arcHeight = stream.readInt();
        arcWidth = stream.readInt();
        color = stream.readInt();
    }

    public final void save(DataOutputStream stream) throws IOException {
        super.save(stream);
        stream.writeInt(arcHeight);
        stream.writeInt(arcWidth);
        stream.writeInt(color);
    }
}
