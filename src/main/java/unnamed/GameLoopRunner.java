/*
 * Drives an AnimatedScreen's frames on its own thread until the screen's started flag clears.
 */
package unnamed;

final class GameLoopRunner implements Runnable
{
	private final AnimatedScreen loop;
	
	GameLoopRunner(final AnimatedScreen loop) 
	{
		this.loop = loop;
	}
	
	public void run() 
	{
		while (loop.started) 
		{
			long start = System.currentTimeMillis();
			loop.tick();
			Display.display.serviceRepaints();
			long elapsed = System.currentTimeMillis() - start;
			// frameRate is a period in ms: with 50 and a 20 ms frame, the thread sleeps 30.
			if (elapsed < loop.frameRate) 
			{
				try 
				{
					Thread.sleep(loop.frameRate - elapsed);
				} 
				catch(Exception e) 
				{
				}
			}
		}
	}
}
