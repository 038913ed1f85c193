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
		// Runs until started turns false, sleeping for what is left of frameRate milliseconds
		// after each tick and repaint; a frame that took longer runs the next one without a pause.
		while (loop.started) 
		{
			long cStart = System.currentTimeMillis();
			loop.tick();
			Display.display.serviceRepaints();
			long cEnd = System.currentTimeMillis();
			long s = cEnd - cStart;
			if (s < loop.frameRate) 
			{
				try 
				{
					Thread.sleep(loop.frameRate - s);
				} 
				catch(Exception e) 
				{
				}
			}
		}
	}
}
