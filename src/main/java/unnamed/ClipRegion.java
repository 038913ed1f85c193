/*
 * Accumulates the bounding rectangle of every region added, as min corners and exclusive max
 * corners, with a flag set once any region was added.
 */
package unnamed;

/**
 * 裁剪区域，累计所有添加区域的外接矩形。
 */
public final class ClipRegion {
    int minX;
    int minY;
    int maxX;
    int maxY;
    boolean containsRegion;

    /**
     * Extreme start values let the first addRegion overwrite all four bounds. Example: adding (10,
     * 20, 30, 40) then (0, 0, 5, 5) gives min (0, 0) and max (40, 60).
     */
    public ClipRegion() {
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
    }

    public final void addRegion(int x, int y, int width, int height) {
        if (x < minX) minX = x;
        if (y < minY) minY = y;
        if (x + width > maxX) maxX = x + width;
        if (y + height > maxY) maxY = y + height;
        containsRegion = true;
    }

    public final String toString() {
        return new StringBuffer().append("ClipReg.( ")
                .append(minX).append(", ")
                .append(minY).append(", ")
                .append(maxX).append(", ")
                .append(maxY).append(" ); containsRegion=")
                .append(containsRegion).append("] ")
                .append(super.toString()).toString();
    }
}
