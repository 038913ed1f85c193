package unnamed;

/**
 * The lines of a wrapped text with their widths, kept in a TaggedStringList whose maximum is the
 * widest line.
 */
public final class LineBuffer {
    public final TaggedStringList lines = new TaggedStringList();
    /** Readers take lineCount and getText through state. */
    public final LineBuffer state = this;
    public int lineCount;

    public void addLine(String text, int width) {
        lines.add(text, width);
        // lineCount must follow every add and remove, since readers loop over it.
        lineCount++;
    }

    public void setLine(int index, String text, int width) {
        // Leaves lineCount as it is.
        lines.set(index, text, width);
    }

    public void removeLine(int index) {
        lines.removeAt(index);
        lineCount--;
    }

    public int lineWidth(int index) {
        // The width given when the line was added or set.
        return lines.getValue(index);
    }

    public String getText(int index) {
        return (String) lines.strings.get(index);
    }
}
