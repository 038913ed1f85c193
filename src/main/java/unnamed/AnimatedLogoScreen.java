/*
 * Shows a logo centered on a black screen, revealed in horizontal 10-pixel stripes, held, then
 * hidden stripe by stripe, and tells a LogoListener once it is closed. onShow calls start, which
 * records startTime and launches the animation thread. Each paint reads the clock against
 * startTime or phaseStart and picks how many rows of each stripe to draw. It moves phase from 1
 * (reveal) to 2 (hold), 3 (hide) and 4 (closed). onTick repeats only the hold-to-hide switch.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 带有动画效果的logo页面。
 * logo按每10像素的水平条纹逐行显示，停留一段时间后再逐行隐藏。
 */
public final class AnimatedLogoScreen extends AnimatedScreen {

    /**
     * Animation state: 1 reveal, 2 full logo held, 3 hiding, 4 closed after the listener was told.
     */
    private int phase;
    /**
     * Time the hiding phase began; phase 3 counts removed rows from here.
     */
    private long phaseStart;
    private Image logoImage;
    private final LogoListener listener;

    public AnimatedLogoScreen(LogoListener listener) {
        super();
        phase = 1;
        this.listener = listener;
        try {
            // If loading fails the image stays null, so paint only clears the screen to black and
            // never reaches the listener call.
            logoImage = Image.createImage("/vcbLogo.png");
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only phase 2 is handled here; reveal and hide advance inside paint.
     */
    protected final void onTick(int ticks) {
        switch (phase) {
        case 1:
            break;
        case 2:
            // As in paint, the full logo stays until 2.5 s after the start.
            if (System.currentTimeMillis() - startTime > 2500) {
                phaseStart = System.currentTimeMillis();
                phase = 3;
            }
            break;
        case 3:
            break;
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Display.width(), height());
        if (logoImage != null) {
            try {
                int rows = 0;
                if (phase == 1) {
                    // 快速显示十行，时间刚好500ms
                    rows = (int) ((System.currentTimeMillis() - startTime) * 1000L / 500L * 10L / 1000L);
                    if (rows > 10) {
                        rows = 10;
                        phase = 2;
                    }
                } else if (phase == 2) {
                    rows = 10;
                    if (System.currentTimeMillis() - startTime > 2500) {
                        phaseStart = System.currentTimeMillis();
                        phase = 3;
                    }
                } else if (phase == 3) {
                    // Rows shrink at the same 50 ms per row. Once rows falls below 0 the listener is
                    // told, and phase 4 keeps the logo closed without telling it again.
                    rows = 10 - (int) ((System.currentTimeMillis() - phaseStart) * 1000L / 500L * 10L / 1000L);
                    if (rows < 0) {
                        rows = 0;
                        phase = 4;
                        listener.animatedLogoScreenDone();
                    }
                }
                // 拆分图片，逐水平条纹刷新
                final int x = (Display.width() - logoImage.getWidth()) / 2;
                final int y = (height() - logoImage.getHeight()) / 2;
                // Each full 10-pixel band shows its top rows lines, and a band shorter than 10 is
                // handled after the loop. Example: height 45 gives 4 bands and a 5-pixel
                // remainder, so with rows 7 the remainder draws 5 lines.
                int stripes = logoImage.getHeight() / 10;
                for (int i = 0; i < stripes; i ++) {
                    g.drawRegion(logoImage, 0, i * 10, logoImage.getWidth(), rows, 0, x, y + i * 10, Graphics.TOP | Graphics.LEFT);
                }
                int h = logoImage.getHeight() - stripes * 10;
                if (h > rows) h = rows;
                // The remainder is capped by rows so it reveals at the same pace, and is skipped
                // while nothing should show.
                if (h > 0)
                    g.drawRegion(logoImage, 0, stripes * 10, logoImage.getWidth(), h, 0, x, y + stripes * 10, Graphics.TOP | Graphics.LEFT);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Every show restarts the clock and starts a new animation thread.
     */
    protected final void onShow() {
        super.onShow();
        start();
    }
    protected final void onHide() {
        super.onHide();
        started = false;
    }
}
