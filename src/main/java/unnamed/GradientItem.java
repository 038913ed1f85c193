/*
 * Paints a vertical color gradient as one horizontal line per pixel row between a start row and an
 * end row. Both rows come from Metrics resolved against the painted height. paint builds the
 * per-row colors through ShapeUtils.gradientColors and caches them with the height they were built
 * for, rebuilding when that height changes. save and load write and read every field, cached
 * colors included, in the same fixed order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * 渐变色条目。
 * 该类允许渐变色的起点和终点在条目范围内调整。
 */
public final class GradientItem extends Item {
    private int startColor;
    private int endColor;
    /** 渐变色起点的位置度量。 */
    private Metric startMetric;
    /** 渐变色终点的位置度量。 */
    private Metric endMetric;
    /** 
     * 渐变色的起点。
     */
    private int startY;
    /** 渐变色的终点。 */
    private int endY;
    /** 渐变色的所有中间色。可根据startY、endY和高度计算得到。 */
    private int[] lineColors;
    /**
     * Height that lineColors and the start and end rows were computed for.
     */
    private int cachedHeight;
    /** 线条样式 */
    private int strokeStyle;

    public GradientItem(int startColor, int endColor, int height, Metric startMetric, Metric endMetric) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeStyle = Graphics.SOLID;
        this.startMetric = startMetric;
        this.endMetric = endMetric;
    }
    
    public final void paint(int left, int top, int width, int height, Graphics graphics) {
        graphics.setStrokeStyle(strokeStyle);
        int startY = this.startY;
        int endY = this.endY;
        int[] lineColors = this.lineColors;
        if (lineColors == null || cachedHeight != height) {
            int steps = height;
            int start = startMetric.resolve(height);
            int end = endMetric.resolve(height);
            // When both metrics give the same row, the gradient instead ends at the full height
            // with height steps, and startY keeps its previous value.
            if (start != end) {
                startY = this.startY = start;
                endY = this.endY = end;
                // Example: height 40, start 10, end 30 gives 20 colors for rows 10 to 29; row 30
                // is drawn by the closing line.
                steps = endY - startY;
            } else {
                this.endY = endY = height;
            }
            lineColors = ShapeUtils.gradientColors(startColor, endColor, steps);
            this.lineColors = lineColors;
            cachedHeight = height;
        }
        // Only seen when the loop draws nothing: the closing line then uses startColor; otherwise
        // it keeps the last gradient color.
        graphics.setColor(startColor);
        // Lines end at left + width - 1, the item's last column.
        width--;
        int y = startY;
        while (y < endY) {
            graphics.setColor(lineColors[y - startY]);
            graphics.drawLine(left, top + y, left + width, top + y);
            y++;
        }
        // The end line is drawn separately, which closes the gradient at endY.
        graphics.drawLine(left, top + endY, left + width, top + endY);
        // Restored so later painting does not inherit this item's stroke style.
        graphics.setStrokeStyle(Graphics.SOLID);
    }

    public GradientItem() {
        super();
    }

    /**
     * Fields are read in exactly the order save writes them; changing one side needs the same
     * change on the other.
     */
    public final void load(DataInputStream stream) throws IOException {
        super.load(stream);
        endColor = stream.readInt();
        endMetric = (Metric) Serializer.readObject(stream);
        endY = stream.readInt();
        // The flag says whether cached colors follow; without them lineColors stays as it was, and
        // the next paint rebuilds it if null.
        if (stream.readBoolean()) {
            int[] arr = new int[stream.readInt()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = stream.readInt();
            }
            lineColors = arr;
        }
        cachedHeight = stream.readInt();
        startMetric = (Metric) Serializer.readObject(stream);
        startY = stream.readInt();
        strokeStyle = stream.readInt();
        startColor = stream.readInt();
    }

    public final void save(DataOutputStream stream) throws IOException {
        super.save(stream);
        stream.writeInt(endColor);
        Serializer.writeObject(endMetric, stream);
        stream.writeInt(endY);
        if (lineColors != null) {
            stream.writeBoolean(true);
            stream.writeInt(lineColors.length);
            for (int i = 0; i < lineColors.length; i++) {
                stream.writeInt(lineColors[i]);
            }
        } else {
            stream.writeBoolean(false);
        }
        stream.writeInt(cachedHeight);
        Serializer.writeObject(startMetric, stream);
        stream.writeInt(startY);
        stream.writeInt(strokeStyle);
        stream.writeInt(startColor);
    }
}
