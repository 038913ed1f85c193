/*
 * Loads an image resource by name, printing the stack trace and returning null when loading throws
 * IOException.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
    public static Image loadImage(String name) {
        Image result = null;
        try {
            result = Image.createImage(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
