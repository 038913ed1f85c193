/*
 * Base for animated screens: start stamps startTime, sets started and runs a GameLoopRunner for
 * this screen on a new thread, tick repaints the screen, and subclasses time their frames from
 * startTime.
 */
package unnamed;

/**
 * 动画画面。
 */
public abstract class AnimatedScreen extends Screen {
    boolean started = false;
    public int frameRate = 35;
    private Thread animationThread;
    private GameLoopRunner animationTask;
    protected long startTime;

    public AnimatedScreen() {
        super();
        setAnimated(true);
    }
    
    /**
     * 开始动画。
     */
    public final void start() {
        startTime = System.currentTimeMillis();
        started = true;
        animationTask = new GameLoopRunner(this);
        animationThread = new Thread(animationTask);
        animationThread.start();
    }

    /**
     * One frame of the animation: the screen is repainted.
     */
    final void tick() {
        repaint();
    }

}
