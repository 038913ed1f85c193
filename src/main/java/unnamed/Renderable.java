package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something stored like any Persistable that draws itself into an area.
 */
public interface Renderable extends Persistable {
    /**
     * Draws into the area given; the caller chooses position and size.
     */
    public void render(int x, int y, int width, int height, Graphics g);
}
