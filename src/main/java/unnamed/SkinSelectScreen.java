/*
 * Lets the player pick one of three skin previews with the left and right keys and stores the pick
 * when leaving. Arrow hints show until five seconds pass without a key press, and a bat sprite
 * animates near the top-left; both rely on update running each frame. The back command and the
 * on-screen button each save the pick and open the main menu.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SkinSelectScreen extends MenuForm implements MenuListener, Listener
{
	private Command backCommand;
	private int selected;
	private final ImageItem[] frames;
	private final Image leftArrow, rightArrow;
	private boolean showArrows;
	private long lastInputTime;
	private long lastFrameTime;

	private final Sprite batSprite;
	private final ActionButton button;

	public SkinSelectScreen()
	{
		super ("", Theme.title);
		
		backCommand = new Command(ResourceLoader.get(9), Command.BACK, 10);

		BacklightKeeper.startKeepAlive();

		// Starts on the stored skin, which must be 0 to 2 to index frames.
		selected = Main.instance.savings.skin;

		final ImageItem p0 = new ImageItem(0, ImageLoader.loadImage("/p0.png"), 3);
		final ImageItem p1 = new ImageItem(0, ImageLoader.loadImage("/p1.png"), 3);
		final ImageItem p2 = new ImageItem(0, ImageLoader.loadImage("/p2.png"), 3);

		frames = new ImageItem[] { p0, p1, p2 };

		leftArrow = ImageLoader.loadImage("/left.png");
		rightArrow = ImageLoader.loadImage("/right.png");
		showArrows = true;
		lastInputTime = System.currentTimeMillis();

		final Image batImage = ImageLoader.loadImage("/bat.png");
		// The bat strip holds six frames side by side, each image width / 6 wide and as tall as
		// the image.
		final int batFrameWidth = batImage.getWidth() / 6;
		final int batSize = batImage.getHeight();
		batSprite = new Sprite(batImage, batFrameWidth, batSize);
		batSprite.setPosition(batSize / 2, batSize / 2);

		button = new ActionButton("", ResourceLoader.get(9), Theme.mainMenuButton);
		button.setMenu(backCommand);
		button.setListener(this);
		addItem(button);
		
		setMenu(backCommand);
		setListener(this);
	}

	// MenuListener
	public final void onMenuAction(final Command menu, final Screen screen)
	{
		if (screen == this && menu == backCommand)
		{
			// Stores the pick, persists it, then opens the main menu; apply does the same for the
			// button.
			Main.instance.savings.skin = selected;
			Main.instance.save();
			Main.instance.setScreen(new MainMenu());
		}
	}

	// Listener
	public final void apply(final Command menu, final Widget button)
	{
		if (button == this.button)
		{
			Main.instance.savings.skin = selected;
			Main.instance.save();
			Main.instance.setScreen(new MainMenu());
		}
	}
	
	protected final void onKey(final int keyCode)
	{
		super.onKey(keyCode);
		// Any key, not just left or right, restarts the five-second arrow timer.
		lastInputTime = System.currentTimeMillis();
		showArrows = true;
		
		final int action = mapKey(keyCode);
		
		// Left from 0 wraps to 2 and right from 2 wraps to 0, matching the three frames.
		if (action == Canvas.LEFT)
		{
			if (selected > 0) --selected;
			else selected = 2;
			refreshSelection();
		}
		else if (action == Canvas.RIGHT)
		{
			if (selected < 2) ++selected;
			else selected = 0;
			refreshSelection();
		}
	}

	/**
	 * Shows the selected preview at once, without waiting for the next update.
	 */
	private void refreshSelection()
	{
		FrameRenderer.render(this, frames[selected]);
		repaint();
	}

	public final void paint(final Graphics g)
	{
		super.paint(g);

		if (showArrows)
		{
			g.drawImage(leftArrow, 0, height() / 2, Graphics.VCENTER | Graphics.LEFT);
			g.drawImage(rightArrow, Display.width(), height() / 2, Graphics.VCENTER | Graphics.RIGHT);
		}

		batSprite.paint(g);
	}

	public final boolean update()
	{
		// The current preview is drawn on every update as well as after each key press.
		FrameRenderer.render(this, frames[selected]);

		final long now = System.currentTimeMillis();
		if (now - lastInputTime > 5000)
			showArrows = false;

		// lastFrameTime starts at 0, so the first update advances the bat at once; after that it
		// steps once more than 200 ms have passed.
		if (now - lastFrameTime > 200)
		{
			batSprite.nextFrame();
			lastFrameTime = System.currentTimeMillis();
		}

		return super.update();
	}
}
