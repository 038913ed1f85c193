/*
 * Base for drawable game objects that carry one int value; update and the show, hide and dispose
 * hooks do nothing unless overridden, and subclasses must supply render.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Entity implements Renderable
{
	public int value;

	public Entity()
	{
		value = 0;
	}

	public void update(final UpdateContext context, final Widget container, final long time, final InputState input)
	{
	}

	public abstract void render(final int x, final int y, final int availableWidth, final int availableHeight, final Graphics g);

	public void onShow()
	{
	}

	public void onHide()
	{
	}

	public void onDispose()
	{
	}
	
	public void load(final DataInputStream dis) throws IOException
	{
		value = dis.readInt();
	}

	public void save(final DataOutputStream dos) throws IOException
	{
		dos.writeInt(value);
	}

	/**
	 * read and write only forward to load and save, so a subclass overriding load or save changes
	 * both pairs and their stream format.
	 */
	public void read(final DataInputStream input) throws IOException
	{
		load(input);
	}

	public void write(final DataOutputStream output) throws IOException
	{
		save(output);
	}
}
