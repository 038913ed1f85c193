/*
 * A form item that shows an image, or a line of text when no image is set. measure sizes the item
 * to the image. If the image is wider than the space, measure records the excess in overflow and
 * caps the width. handleKey then lets the left and right directions slide the image by 10 pixels
 * within that excess. paint clips drawing to the item's width and shifts the image by offsetX.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 图片标签。
 */
public final class ImageLabel extends FormItem {
    /** 显示的图片 */
    private Image image;
    /** 若为文本，则text不为null */
    private String text;
    /** 字体颜色 */
    private int textColor;
    /** 字体 */
    private Font font;
    /** 横向偏移量 */
    private int offsetX;
    /** 图片超出可用宽度的部分长度 */
    private int overflow;

    public ImageLabel(String name, Image image, int scrollMode,
            String accessibleName, Style style) {
        this(name, image, scrollMode, accessibleName, 0, style);
    }
    
    /**
     * The accessible name is kept as the text drawn when there is no image.
     */
    private ImageLabel(String name, Image image, int scrollMode,
            String accessibleName, int nameWidth, Style style) {
        super(name, scrollMode, 0, style);
        this.image = image;
        this.text = accessibleName;
    }

    public final void paint(int left, int top, int width, int height,
    		Graphics graphics) {
        if (image != null) {
        	int clipX = 0;
        	int clipY = 0;
            int clipWidth = 0;
            int clipHeight = 0;
        	// With overflow, the current clip is saved and narrowed to the item's width so the
        	// hidden part of the image is not drawn outside the item; it is restored after
        	// drawing.
        	if (overflow != 0) {
        		clipX = graphics.getClipX();
        		clipY = graphics.getClipY();
                clipWidth = graphics.getClipWidth();
                clipHeight = graphics.getClipHeight();
        		graphics.clipRect(left, clipY, this.width, clipHeight);
            }
		    // offsetX is zero or negative, moving the image left to bring its hidden right part
		    // into view.
		    left += offsetX;
        	if (scrolling && !fixed) {
	            if (reversed) {
		            // When scrolling reversed, the image is drawn at the height argument and
		            // offsetX is not applied.
		            drawImageAt(height, top, graphics);
		        } else {
			        drawImageAt(left, top, graphics);
			    }
			} else {
			    drawImageAt(left, top, graphics);
			}
	        if (overflow != 0) {
	            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
	        }
        } else if (text != null) {
            graphics.setColor(textColor);
            graphics.setFont(font);
            graphics.drawString(text, left, top, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawImageAt(int left, int top, Graphics graphics) {
        graphics.drawImage(image, left, top, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Example: a 200-wide image with 150 available gives overflow 50, width 150 and overflowMode
     * 3, and returns early with height already set to the image's.
     */
    protected final void measure(int firstLineWidth, int availableWidth, int availableHeight) {
        overflow = 0;
        if (image != null) {
            height = image.getHeight();
            width = image.getWidth();
            if (width > availableWidth) {
                overflow = width - availableWidth;
                width = availableWidth;
                overflowMode = 3;
                return;
            }
        } else if (text != null) {
            // Falls back to the default font when no inherited style supplied one.
            if (font == null) font = Font.getDefaultFont();
            height = font.getHeight();
            width = font.stringWidth(text);
        } else {
            height = 0;
            width = 0;
        }
    }

    protected final String getTypeName() {
        return "img";
    }

    public final void applyStyle(Style style, boolean inherited) {
        super.applyStyle(style, inherited);
        // Color and font are taken only from inherited styles.
        if (inherited) {
            textColor = style.getTextColor();
            font = style.getFont();
        }
    }

    protected final boolean handleKey(int key, int direction) {
        if (overflow != 0) {
            // Direction RIGHT moves 10 pixels toward -overflow, clamped: with overflow 25, offsetX
            // goes 0, -10, -20, -25. At that end, or for key '6', the key falls through to the
            // base handling.
            if (direction == Canvas.RIGHT && key != '6' && offsetX + overflow > 0) {
                offsetX -= 10;
                if (offsetX + overflow < 0) {
                    offsetX = -overflow;
                }
                return true;
            } else if (direction == Canvas.LEFT && key != '4' && offsetX < 0) {
                // LEFT moves back toward 0 the same way; at 0, or for key '4', the key falls
                // through.
                offsetX += 10;
                if (offsetX > 0) {
                    offsetX = 0;
                }
                return true;
            }
        }
        return super.handleKey(key, direction);
    }
}
