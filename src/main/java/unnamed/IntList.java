/*
 * Keeps ints boxed as Integer in a Vector. Indexes follow the Vector rules, so an index out of
 * range throws instead of returning a value.
 */
package unnamed;

import java.util.Vector;

/**
 * A list of ints; set and remove return the value they replace.
 */
public final class IntList {
    private final Vector items = new Vector();

    public void add(int value) {
        items.addElement(new Integer(value));
    }

    public int set(int index, int value) {
        // Reads the old value first, so a bad index fails before anything changes.
        int old = get(index);
        items.setElementAt(new Integer(value), index);
        return old;
    }

    public int get(int index) {
        return ((Integer) items.elementAt(index)).intValue();
    }

    public int remove(int index) {
        int old = get(index);
        items.removeElementAt(index);
        return old;
    }

    public void clear() {
        items.removeAllElements();
    }

    public int size() {
        return items.size();
    }
}
