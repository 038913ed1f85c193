/*
 * Wraps a Vector of strings with index access; an index out of range throws, as Vector does.
 */
package unnamed;

import java.util.Vector;

/**
 * A list of strings.
 */
public final class StringList {
    private final Vector items = new Vector();

    public void add(String s) {
        items.addElement(s);
    }

    /**
     * Replaces the string in place; unlike IntList.set, it does not return the old value.
     */
    public void set(int index, String s) {
        items.setElementAt(s, index);
    }

    public String get(int index) {
        return (String) items.elementAt(index);
    }

    public void remove(int index) {
        items.removeElementAt(index);
    }

    public void clear() {
        items.removeAllElements();
    }

    public int size() {
        return items.size();
    }
}
