package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Strings and their values sit in two parallel lists at equal indices, plus the largest value.
 */
public final class TaggedStringList implements Persistable {

	public final StringList strings = new StringList();
	private final IntList indices = new IntList();	/* value for each string */
	public int maxValue;

	public final void add(final String s, final int value) {

		this.strings.add(s);

		this.indices.add(value);

		/* update maxValue */
		if (value > this.maxValue) {
			this.maxValue = value;
		}
	}

	public final void set(final int index, final String s, final int value) {
		/* changing the content */
		this.strings.set(index, s);

		/* changing the corresponding value */
		final int oldValue = this.indices.set(index, value);

		/* trivial cases first */
		if (value <= this.maxValue) {
			if (oldValue != this.maxValue) {
				return; /* unchanged */
			}
			// Rescan only when the entry holding the maximum was lowered; values 3,7 with 7 set to
			// 5 give maximum 5.
			if (oldValue > value) {
				/* the old maximum was lowered - find new maximum */
				this.maxValue = value;
				for (int i = 0; i < this.indices.size(); i++) {
					final int v = this.indices.get(i);
					if (v > this.maxValue) {
						this.maxValue = v;
					}
				}
			}
			return;
		}
		/* the new value is the new maximum */
		this.maxValue = value;
	}

	public final void clear() {
		this.strings.clear();

		this.indices.clear();

		this.maxValue = 0;
	}

	public final int size() {
		return this.strings.size();
	}

	public final int getValue(final int index) {
		return this.indices.get(index);
	}

	public final void removeAt(final int index) {
		/* remove the index */
		this.strings.remove(index);

		/* remove value */
		final int oldMax = this.indices.remove(index);

		/* find new maxValue if necessary */
		if (oldMax == this.maxValue) {
			/* the maximum was removed - find new maximum */
			this.maxValue = 0;
			// Rescan only when the removed value equalled the maximum; an emptied list leaves the
			// maximum at 0.
			for (int i = 0; i < this.indices.size(); i++) {
				final int v = this.indices.get(i);
				if (v > this.maxValue) {
					this.maxValue = v;
				}
			}
		}
	}

	public final static int VERSION = 100;
	
	public final void write(final DataOutputStream output) throws IOException {
		output.writeInt(VERSION);

		output.writeInt(this.maxValue);

		final int size = this.size();
		output.writeInt(size);
		for (int i = 0; i < size; i++) {
			output.writeInt(this.indices.get(i));
			output.writeUTF(this.strings.get(i));
		}
	}

	public final void read(final DataInputStream input) throws IOException {
		final int ver = input.readInt();
		// Only newer formats are rejected; equal or older versions are read with this layout.
		if (ver > VERSION) {
			/* cannot handle a newer save file */
			throw new IOException("for version " + ver);

		}

		final int storedMax = input.readInt();

		final int ncount = input.readInt();
		for (int i = 0; i < ncount; i++) {
			final int v = input.readInt();
			final String s = input.readUTF();
			// Entries are appended after any already held.
			this.add(s, v);
		}

		// The stored maximum replaces the one add tracked while loading.
		this.maxValue = storedMax;
	}
}
