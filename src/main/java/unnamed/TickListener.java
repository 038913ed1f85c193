/*
 * Declares one callback that receives a tick count and a ClipRegion.
 */
package unnamed;

public interface TickListener {
	public void onTick(long ticks, ClipRegion region);
}
