/*
 * Holds a title, flags and counters stored as a Persistable. write emits the title through
 * Serializer, then level, visible, score, enabled, version and skin; read must consume them in
 * exactly that order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Settings implements Persistable {

	public boolean enabled = true;

	public String title = null;

	private boolean visible = true;

	private int version = 100;

	private int level = 0;

	public int score = 0;

	public int skin = 0;

	
	
	public final void read(final DataInputStream input) throws IOException {
		// The title goes through Serializer because its null flag lets a null title round-trip,
		// which plain writeUTF would reject.
		this.title = (String)Serializer.readObject(input);

		this.level = input.readInt();


		this.visible = input.readBoolean();
		this.score = input.readInt();

		this.enabled = input.readBoolean();
		this.version = input.readInt();
		this.skin = input.readInt();
	}

	public final void write(final DataOutputStream os) throws IOException {
		Serializer.writeObject(this.title, os);
		os.writeInt(this.level);

		os.writeBoolean(this.visible);
		os.writeInt(this.score);

		os.writeBoolean(this.enabled);
		os.writeInt(this.version);
		os.writeInt(this.skin);
	}
}
