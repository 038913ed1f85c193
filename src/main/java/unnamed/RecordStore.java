package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps one object, written by Serializer, as the first record of the RMS record store of a
 * given name.
 */
public final class RecordStore
{
	/**
	 * Each save and load opens and closes its own record store, so nothing is held open here.
	 */
	public void open()
	{
	}

	public void save(final Object o, final String name) throws IOException
	{
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Serialized fully before the store is opened, so a failure here leaves the saved record
		// unchanged.
		Serializer.writeObject(o, new DataOutputStream(bytes));
		final byte[] data = bytes.toByteArray();
		try
		{
			// true creates the store on the first save.
			final javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore(name, true);
			try
			{
				// The first record added gets ID 1; later saves overwrite that record, so the
				// store holds one record.
				if (rs.getNumRecords() == 0)
					rs.addRecord(data, 0, data.length);
				else
					rs.setRecord(1, data, 0, data.length);
			}
			finally
			{
				// Closed in finally, also when writing fails.
				rs.closeRecordStore();
			}
		}
		catch (final RecordStoreException e)
		{
			// Store errors become IOException, so callers handle a single type.
			throw new IOException(e.toString());
		}
	}

	/**
	 * Returns null when nothing is saved under this name.
	 */
	public Object load(final String name) throws IOException
	{
		try
		{
			// false: loading never creates a store.
			final javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore(name, false);
			try
			{
				if (rs.getNumRecords() == 0)
					return null;
				// Only record 1 is read, as save writes no other.
				return Serializer.readObject(new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))));
			}
			finally
			{
				rs.closeRecordStore();
			}
		}
		catch (final RecordStoreNotFoundException e)
		{
			// A missing store counts as nothing saved.
			return null;
		}
		catch (final RecordStoreException e)
		{
			throw new IOException(e.toString());
		}
	}
}
