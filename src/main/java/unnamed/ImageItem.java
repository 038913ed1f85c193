/*
 * Fills its area with an optional color and draws one image in it, placed by a Graphics anchor and
 * by Metric offsets resolved against the area size. The image is either given directly or comes
 * from a path. A path is loaded lazily through Theme.getImage on the first paint. releaseImage
 * drops a path-loaded image so the next paint loads it again. save and load mirror each other
 * field by field.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 图片条目，显示一张图片。
 */
public final class ImageItem extends Item {
    /** 图片 */
    private Image image;
    /** 颜色，-1表示透明 */
    private int color;
    /** 是否已加载图片 */
    private boolean imageLoaded;
    /** 图片路径 */
    private String imagePath;
    /** 定位方式 */
    private int alignment;
    /** 是否居中（alignment==3） */
    private boolean centered;
    /** 横向偏移 */
    private Metric offsetX;
    /** 纵向偏移 */
    private Metric offsetY;

    /**
     * 构造一个通过路径加载图片的图片条目。
     * 由此构造的图片条目调用 <code>releaseImage</code>时会释放图片。
     */
    public ImageItem(int color, String image, int imagePos, int offsetX,
            int offsetY) {
        // Pixel offsets are wrapped as Metrics so both path constructors share one body.
        this(color, image, imagePos,
                new Metric(offsetX), new Metric(offsetY));
    }
    
    private ImageItem(int color, String image, int imagePos, Metric offsetX,
            Metric offsetY) {
        super();
        this.color = color;
        this.imagePath = image;
        this.alignment = imagePos;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.centered = imagePos == (Graphics.HCENTER | Graphics.VCENTER);
        // With no path there is nothing to load, so the item counts as loaded and paint never
        // tries Theme.getImage.
        this.imageLoaded = this.imagePath == null;
    }

    /**
     * 构造一个显示指定图片的图片条目。
     */
    public ImageItem(int color, Image image, int imagePos) {
        // Items built from an Image are drawn with zero offsets and have no path, so releaseImage
        // keeps their image.
        this(color, image, imagePos, 0, 0);
    }

    private ImageItem(int color, Image image, int imagePos, int offsetX,
            int offsetY) {
        this(color, image, imagePos,
        		new Metric(0), new Metric(0));
    }
    
    private ImageItem(int color, Image image, int imagePos, Metric offsetX, Metric offsetY) {
        super();
        this.color = color;
        this.image = image;
        this.imagePath = null;
        this.imageLoaded = true;
        this.alignment = imagePos;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.centered = imagePos == (Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * 使用颜色填充区域，并绘制图片到指定位置。
     */
    public final void paint(int x, int y, int width, int height,
            Graphics graphics) {
        // A failed load leaves image null, yet imageLoaded is still set, so paint does not retry
        // until releaseImage clears the flag; only the color fill is drawn meanwhile.
        if (!imageLoaded) {
            try {
                image = Theme.getImage(imagePath, false);
            } catch (IOException e) {}
            imageLoaded = true;
        }
        // -1 skips the fill so whatever lies beneath shows through.
        if (color != -1) {
            graphics.setColor(color);
            graphics.fillRect(x, y, width, height);
        }
        // Offsets shift the reference point before the anchor adjustments below are applied.
        x += offsetX.resolve(width);
        y += offsetY.resolve(height);
        if (image != null) {
            if (centered) {
                // The image is drawn at the area's center point, and the anchor centers it there.
                x += width / 2;
                y += height / 2;
                graphics.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // The point is moved to match the anchor, so the anchor lines the image up with
                // the area. Example: width 100 with RIGHT set puts x at the right edge, x+100.
                if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
                    x += width / 2;
                } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
                    x += width;
                }
                if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
                    y += height / 2;
                } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
                    y += height;
                }
                graphics.drawImage(image, x, y, alignment);
            }
        }
    }

    /**
     * Only path-based items drop their image, since an image passed in directly could not be
     * loaded again.
     */
    public final void releaseImage() {
        if (imagePath != null) {
            imageLoaded = false;
            image = null;
        }
    }

    public ImageItem() {
        super();
    }

    /**
     * Reads fields in the same order save writes them.
     */
    public final void load(DataInputStream stream) throws IOException {
        super.load(stream);
        alignment = stream.readInt();
        color = stream.readInt();
        centered = stream.readBoolean();
        image = (Image) Serializer.readObject(stream);
        imagePath = (String) Serializer.readObject(stream);
        imageLoaded = stream.readBoolean();
        offsetX = (Metric) Serializer.readObject(stream);
        offsetY = (Metric) Serializer.readObject(stream);
    }

    public final void save(DataOutputStream stream) throws IOException {
        super.save(stream);
        stream.writeInt(alignment);
        stream.writeInt(color);
        stream.writeBoolean(centered);
        Serializer.writeObject(image, stream);
        Serializer.writeObject(imagePath, stream);
        stream.writeBoolean(imageLoaded);
        Serializer.writeObject(offsetX, stream);
        Serializer.writeObject(offsetY, stream);
    }
}
