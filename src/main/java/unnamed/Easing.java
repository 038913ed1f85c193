/*
 * Quadratic ease-out between start and end; e.g. 0 to 100 at 500 of 1000 ms gives 1000 - 250 = 750
 * per mille, so 75.
 */
package unnamed;

/** <p>缓动函数的工具类。</p>*/
public abstract class Easing {

    public static int easeOutQuad(final int start, final int end, final long animationTime, final long runTime, final int unused) {
        // Elapsed time at or past runTime returns end, so a zero runTime with non-negative elapsed
        // time never reaches the division.
        if (animationTime >= runTime) return end;
        return start + (int) ((1000L - 1000L * (runTime - animationTime) * (runTime - animationTime) / (runTime * runTime)) * (end - start) / 1000L);
    }
}
