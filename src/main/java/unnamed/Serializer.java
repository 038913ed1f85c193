/*
 * Converts a fixed set of Java and MIDP values to a tagged binary stream and back. writeObject
 * emits a header byte and a null flag, and for a non-null value a one-byte type tag and that
 * type's payload, recursing into object arrays, vectors, stacks and hashtables. readObject walks
 * the same layout to rebuild the value, so the two methods must agree tag by tag and field by
 * field. Persistable objects are recreated by class name through a no-argument constructor and
 * then fill themselves from the stream. Any exception, checked or not, leaves both methods
 * undeclared through throwUnchecked.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Serializer {

	private Serializer() {
	}

	public int type;
	public Object value;
	public Object extra; /* extra info for the value */
	public Serializer next;

	public Serializer(final int type, final Object value, final Object extra) {
		this.type = type;
		this.value = value;
		this.extra = extra;
	}

	/**
	 * These tags are written right after the null flag and are part of the stored format, so
	 * changing a value makes data saved earlier read as a different type or fail as unknown.
	 */
	private final static int TYPE_PERSISTABLE = 0;
	private final static int TYPE_PERSISTABLE_ARRAY = 1;
	private final static int TYPE_OBJECT_ARRAY = 2;
	private final static int TYPE_BYTE = 3;
	private final static int TYPE_SHORT = 4;
	private final static int TYPE_INTEGER = 5;
	private final static int TYPE_LONG = 6;
	private final static int TYPE_FLOAT = 7;
	private final static int TYPE_DOUBLE = 8;
	final static int TYPE_STRING = 9;
	final static int TYPE_STRINGBUFFER = 10;
	private final static int TYPE_CHARACTER = 11;
	private final static int TYPE_BOOLEAN = 12;
	private final static int TYPE_DATE = 13;
	private final static int TYPE_CALENDAR = 14;
	private final static int TYPE_RANDOM = 15;
	private final static int TYPE_HASHTABLE = 16;
	private final static int TYPE_STACK = 17;
	private final static int TYPE_VECTOR = 18;
	private final static int TYPE_IMAGE = 19;
	private final static int TYPE_FONT = 20;
	private final static int TYPE_COMMAND = 21;
	private final static int TYPE_BYTE_ARRAY = 22;
	private final static int TYPE_SHORT_ARRAY = 23;
	private final static int TYPE_INTEGER_ARRAY = 24;
	private final static int TYPE_LONG_ARRAY = 25;
	private final static int TYPE_FLOAT_ARRAY = 26;
	private final static int TYPE_DOUBLE_ARRAY = 27;
	private final static int TYPE_CHARACTER_ARRAY = 28;
	private final static int TYPE_BOOLEAN_ARRAY = 29;
	private final static int TYPE_STRING_ARRAY = 30;

	/**
	 * The instanceof chain is ordered with care. Persistable and Persistable[] are tested before
	 * Object[]. String[] is kept out of the Object[] branch so it gets its own compact tag. Stack
	 * is tested inside the Vector branch since every Stack is a Vector. A type not in the chain
	 * raises IOException, which leaves through throwUnchecked.
	 */
	public static void writeObject(final Object object,
			final DataOutputStream output) {
		try {
			// header byte
			output.writeByte(1);
			// null flag
			output.writeBoolean(object == null);
			if (object != null) {
				if (object instanceof Persistable) {
					output.writeByte(TYPE_PERSISTABLE);
					output.writeUTF(object.getClass().getName()); // store
					// class
					// name
					((Persistable) object).write(output);
				}

				else if (object instanceof Persistable[]) {
					output.writeByte(TYPE_PERSISTABLE_ARRAY);
					// The component class is cut from the array class name; for a one-dimensional
					// array of class a.B the name is "[La.B;", lastIndexOf('[') is 0, and
					// substring(2, length - 1) gives "a.B".
					final String fullname = object.getClass().getName();
					final String typename = fullname.substring(
							fullname.lastIndexOf('[') + 2,
							fullname.length() - 1);
					// the component type of the array
					output.writeUTF(typename);

					final Persistable[] vector = (Persistable[]) object;
					output.writeInt(vector.length);
					// Type table; tag 0 announces a new class name,
					// known classes are written as their tag
					final Hashtable table = new Hashtable();
					Class lastclass = null;
					int lastTag = 0;
					int counter = 0;
					for (int i = 0; i < vector.length; i++) {
						final Persistable v = vector[i];
						// A null slot is written as tag -1 and nothing more.
						if (v == null) {
							output.writeByte(-1);
							continue;
						}
						final Class clazz = v.getClass();
						// A run of the class just registered skips the table lookup; lastclass
						// changes only when a new class is registered, so an older class coming
						// back is found through the table instead.
						if (clazz == lastclass) {
							// write counter value
							output.writeByte(lastTag);
						} else {
							// check table
							final Byte typeTag = (Byte) table.get(clazz);
							if (typeTag != null) {
								// write counter value
								output.writeByte(typeTag.byteValue());
							} else {
								// write new Info:
								// writeType
								output.writeByte(TYPE_PERSISTABLE); // class
								// name
								// follows
								counter++;
								output.writeUTF(clazz.getName());
								// register Type and reset lastinfos
								lastclass = clazz;
								lastTag = counter;
								table.put(clazz, new Byte((byte) lastTag));
							}
						}
						// The element's payload follows its tag or class name directly, with no
						// length, so the reader must consume exactly what write produced.
						v.write(output);
					}

				} else if (object instanceof Object[] && !(object instanceof String[])) {
					// Array: Any Type
					output.writeByte(TYPE_OBJECT_ARRAY);
					// Elements go through writeObject, so each has its own header, null flag and
					// tag; null elements and mixed types are therefore allowed.
					final Object[] obj = (Object[]) object;
					output.writeInt(obj.length);
					for (int i = 0; i < obj.length; i++) {
						writeObject(obj[i], output);
					}
				} else if (object instanceof Byte) {
					output.writeByte(TYPE_BYTE);
					output.writeByte(((Byte) object).byteValue());
				} else if (object instanceof Short) {
					output.writeByte(TYPE_SHORT);
					output.writeShort(((Short) object).shortValue());
				} else if (object instanceof Integer) {
					output.writeByte(TYPE_INTEGER);
					output.writeInt(((Integer) object).intValue());
				} else if (object instanceof Long) {
					output.writeByte(TYPE_LONG);
					output.writeLong(((Long) object).longValue());
				} else if (object instanceof Float) {
					output.writeByte(TYPE_FLOAT);
					output.writeFloat(((Float) object).floatValue());
				} else if (object instanceof Double) {
					output.writeByte(TYPE_DOUBLE);
					output.writeDouble(((Double) object).doubleValue());
				} else if (object instanceof String) {
					output.writeByte(TYPE_STRING);
					output.writeUTF((String) object);
				} else if (object instanceof StringBuffer) {
					output.writeByte(TYPE_STRINGBUFFER);
					output.writeUTF(((StringBuffer) object).toString());
				} else if (object instanceof Character) {
					output.writeByte(TYPE_CHARACTER);
					output.writeChar(((Character) object).charValue());
				} else if (object instanceof Boolean) {
					output.writeByte(TYPE_BOOLEAN);
					output.writeBoolean(((Boolean) object).booleanValue());
				} else if (object instanceof Date) {
					output.writeByte(TYPE_DATE);
					output.writeLong(((Date) object).getTime());
				} else if (object instanceof Calendar) {
					output.writeByte(TYPE_CALENDAR);
					// Only the instant in milliseconds is stored; the reader puts it into
					// Calendar.getInstance(), so the time zone is not carried over.
					output.writeLong(((Calendar) object).getTime().getTime());
				} else if (object instanceof Random) {
					// Only the tag is written; the reader creates a new Random, so the generator's
					// state and sequence are not restored.
					output.writeByte(TYPE_RANDOM);
				} else if (object instanceof Hashtable) {
					output.writeByte(TYPE_HASHTABLE);
					final Hashtable t = (Hashtable) object;
					output.writeInt(t.size());
					// Each entry is written as key then value, in the order the table's
					// enumeration yields; readObject reads them back in pairs.
					for (final Enumeration e = t.keys(); e.hasMoreElements();) {
						final Object key = e.nextElement();
						writeObject(key, output);
						writeObject(t.get(key), output);
					}
				} else if (object instanceof Vector) {
					if (object instanceof Stack) {
						output.writeByte(TYPE_STACK);
					} else {
						output.writeByte(TYPE_VECTOR);
					}
					final Vector v = (Vector) object;
					final int ecount = v.size();
					output.writeInt(ecount);
					for (int i = 0; i < ecount; i++) {
						writeObject(v.elementAt(i), output);
					}
				} else if (object instanceof Image) {
					output.writeByte(TYPE_IMAGE);
					final Image img = (Image) object;
					output.writeByte(0); // image store as rgb
					final int w = img.getWidth();
					final int h = img.getHeight();
					output.writeInt(w);
					output.writeInt(h);
					// One int per pixel in the ARGB form getRGB returns, row by row with
					// scanlength w; a 100 by 50 image writes 5000 ints, 20000 bytes, after width
					// and height.
					final int[] rgb = new int[w * h];
					img.getRGB(rgb, 0, w, 0, 0, w, h);
					for (int i = 0; i < rgb.length; i++) {
						output.writeInt(rgb[i]);
					}
				} else if (object instanceof Font) {
					output.writeByte(TYPE_FONT);
					final Font font = (Font) object;
					// Face, style and size are the Font constants that Font.getFont takes back on
					// reading; no glyph data is stored.
					output.writeInt(font.getFace());
					output.writeInt(font.getStyle());
					output.writeInt(font.getSize());

				} else if (object instanceof Command) {
					output.writeByte(TYPE_COMMAND);
					final Command cmd = (Command) object;
					// Written as type, priority, label; readObject reads that order and passes
					// them to the Command constructor as label, type, priority.
					output.writeInt(cmd.getCommandType());
					output.writeInt(cmd.getPriority());
					output.writeUTF(cmd.getLabel());

				} else if (object instanceof byte[]) {
					output.writeByte(TYPE_BYTE_ARRAY);

					final byte[] bytes = (byte[]) object;
					output.writeInt(bytes.length);
					output.write(bytes, 0, bytes.length);
				} else if (object instanceof short[]) {
					output.writeByte(TYPE_SHORT_ARRAY);
					final short[] val = (short[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeShort(val[i]);
					}
				} else if (object instanceof int[]) {
					output.writeByte(TYPE_INTEGER_ARRAY);
					final int[] val = (int[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeInt(val[i]);
					}
				} else if (object instanceof long[]) {
					output.writeByte(TYPE_LONG_ARRAY);
					final long[] val = (long[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeLong(val[i]);
					}
				} else if (object instanceof float[]) {
					output.writeByte(TYPE_FLOAT_ARRAY);
					final float[] val = (float[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeFloat(val[i]);
					}
				} else if (object instanceof double[]) {
					output.writeByte(TYPE_DOUBLE_ARRAY);
					final double[] val = (double[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeDouble(val[i]);
					}
				} else if (object instanceof char[]) {
					output.writeByte(TYPE_CHARACTER_ARRAY);
					final char[] val = (char[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeChar(val[i]);
					}
				} else if (object instanceof boolean[]) {
					output.writeByte(TYPE_BOOLEAN_ARRAY);
					final boolean[] val = (boolean[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						output.writeBoolean(val[i]);
					}
				} else if (object instanceof String[]) {
					output.writeByte(TYPE_STRING_ARRAY);
					final String[] val = (String[]) object;
					output.writeInt(val.length);
					for (int i = 0; i < val.length; i++) {
						// Each element goes straight to writeUTF with no null flag, so every
						// element must be non-null, unlike Object[] elements, and each is limited
						// to 65535 encoded bytes.
						output.writeUTF(val[i]);
					}
				} else {
					throw new IOException("Cannot serialize "
							+ object.getClass().getName());
				}
			}
		} catch (final Throwable t) {
			// throwUnchecked never returns normally; the throw keyword here only lets the compiler
			// see that the catch block ends.
			throw throwUnchecked(t);
		}
	}

	/**
	 * Returns null when the null flag is set, otherwise the value rebuilt from the tag's payload.
	 * Counts and sizes come from the stream and size arrays directly, so a negative count raises
	 * NegativeArraySizeException and a truncated stream raises EOFException, both rethrown
	 * unchanged.
	 */
	public static Object readObject(final DataInputStream input) {
		try {

			input.readByte(); // header byte, not checked
			final boolean isNull = input.readBoolean();

			Object result = null;

			if (!isNull) {
				// The tag is read as a signed byte; every defined tag lies in 0 to 30.
				final int type = input.readByte();
				switch (type) {
				case TYPE_PERSISTABLE: // Persistable
					final String classname = input.readUTF();
					Persistable obj;
					try {
						// The class must be loadable by name, castable to Persistable and have a
						// public no-argument constructor; any failure there becomes an IOException
						// carrying the cause's text.
						final Class clazz = Class.forName(classname);
						obj = (Persistable) clazz.newInstance();
					} catch (final Exception e) {
						throw new IOException(e.toString());
					}
					obj.read(input);
					result = obj;
					break;

				case TYPE_PERSISTABLE_ARRAY: // Array optimized
					final String componentTypeName = input.readUTF();

					final int vcount = input.readInt();
					final Persistable[] vector = new Persistable[vcount];

					// Starts with room for up to 7 classes, or vcount if smaller, and grows by 7
					// when full. Each element brings at most one new class, so a short array never
					// overflows its start, and an array naming 9 distinct classes grows once from
					// 7 to 14.
					Class[] types = new Class[Math.min(vcount, 7)]; // component
					// type table, grown on demand
					byte typeCounter = 0;
					for (int i = 0; i < vector.length; i++) {
						// 0 announces a class name, -1 a null slot; any other value is a 1-based
						// index into the classes seen so far in this array.
						final byte typeIndex = input.readByte();
						if (typeIndex == -1) continue; // a null slot
						Class fclass = null;
						if (typeIndex == 0) {
							// read class
							final String classname2 = input.readUTF();
							try {
								fclass = Class.forName(classname2);
							} catch (final ClassNotFoundException e) {
								throw new IOException(e.toString());
							}
							// set in typelist
							/* resize array if necessary */
							if (typeCounter >= types.length) {
								final Class[] temp = new Class[types.length + 7];
								System.arraycopy(types, 0, temp, 0,
										types.length);
								types = temp;
							}
							// Classes are kept in order of first appearance, matching the writer's
							// counter: the first class announced gets tag 1 and sits at types[0],
							// which is why the lookup below subtracts 1.
							types[typeCounter] = fclass;
							typeCounter++;
						} else {
							// typeIndex is index plus 1
							// get from list
							fclass = types[typeIndex - 1];
						}
						// now we have the type
						// create new with empty constructor and read it
						try {
							// Every element, even one of a repeated class, is a new instance that
							// reads its own payload; any failure here becomes an IOException.
							final Persistable p = (Persistable) fclass
									.newInstance();
							p.read(input);
							vector[i] = p;

						} catch (final Exception e) {
							throw new IOException(e.toString());
						}

					}
					result = vector;
					break;

				case TYPE_OBJECT_ARRAY: // Any Type
					final int ecount = input.readInt();
					final Object[] objects = new Object[ecount];
					for (int i = 0; i < objects.length; i++) {
						final Object v = readObject(input);
						objects[i] = v;
					}
					result = objects;
					break;
				case TYPE_BYTE: // Byte

					final byte vb = input.readByte();
					result = new Byte(vb);
					break;
				case TYPE_SHORT: // Short
					final short vs = input.readShort();
					result = new Short(vs);
					break;
				case TYPE_INTEGER: // Integer
					final int vi = input.readInt();
					result = new Integer(vi);
					break;
				case TYPE_LONG: // Long
					final long vl = input.readLong();
					result = new Long(vl);
					break;
				case TYPE_FLOAT: // Float
					final float vf = input.readFloat();
					result = new Float(vf);
					break;
				case TYPE_DOUBLE: // Double
					final double vd = input.readDouble();
					result = new Double(vd);
					break;
				case TYPE_CHARACTER: // Character
					final char vc = input.readChar();
					result = new Character(vc);
					break;
				case TYPE_BOOLEAN: // Boolean
					final boolean vbl = input.readBoolean();
					result = new Boolean(vbl);
					break;
				case TYPE_STRING: // String
					result = input.readUTF();
					break;
				case TYPE_STRINGBUFFER: // StringBuffer
					result = new StringBuffer(input.readUTF());
					break;
				case TYPE_DATE: // Date
					result = new Date(input.readLong());
					break;
				case TYPE_CALENDAR: // Calendar
					// getInstance uses the default time zone, so only the stored instant matches
					// the written calendar.
					final Calendar cal = Calendar.getInstance();
					final Date date = new Date(input.readLong());
					cal.setTime(date);
					result = cal;
					break;
				case TYPE_RANDOM: // Random
					result = new Random();
					break;

				case TYPE_STACK: // Stack
				case TYPE_VECTOR: // Vector
					final int size = input.readInt();
					Vector vec;
					// The capacity hint is passed only to Vector; the Stack starts empty and grows
					// as elements are added.
					if (type == TYPE_STACK) {
						vec = new Stack();
					} else {
						vec = new Vector(size);
					}
					for (int i = 0; i < size; i++) {
						final Object elem = readObject(input);

						vec.addElement(elem);
					}
					result = vec;
					break;

				case TYPE_HASHTABLE:
					final int numElements = input.readInt();
					final Hashtable inst = new Hashtable(numElements);
					for (int i = 0; i < numElements; i++) {
						// Java evaluates arguments left to right, so the key is read before its
						// value, matching the writer's key-then-value order.
						inst
								.put(readObject(input), readObject(input));
					}
					result = inst;
					break;
				case TYPE_IMAGE: // Image
					// Kind 0 is w times h ARGB ints rebuilt by createRGBImage with alpha
					// processing on; any other kind is a length-prefixed byte array decoded by
					// Image.createImage, a form writeObject does not produce.
					final int imgStoreType = input.readByte();
					if (imgStoreType == 0) {
						// image store as rgb
						final int w = input.readInt();
						final int h = input.readInt();
						final int[] rgb = new int[w * h];
						for (int i = 0; i < rgb.length; i++) {
							rgb[i] = input.readInt();
						}
						final Image img = Image
								.createRGBImage(rgb, w, h, true);
						result = img;

					} else {
						// image data is byte array
						final int arrlength = input.readInt();
						final byte[] bytes = new byte[arrlength];
						input.readFully(bytes);
						result = Image.createImage(bytes, 0, arrlength);

					}

					break;

				case TYPE_FONT:
					final int face = input.readInt();
					final int style = input.readInt();
					final int pixel = input.readInt();
					result = Font.getFont(face, style, pixel);
					break;
				case TYPE_COMMAND:
					final int ctype = input.readInt();
					final int rank = input.readInt();
					final String label = input.readUTF();
					result = new Command(label, ctype, rank);
					break;
				case TYPE_BYTE_ARRAY: // byte
					final int vbcount = input.readInt();
					final byte[] array = new byte[vbcount];
					input.readFully(array);
					result = array;
					break;
				case TYPE_SHORT_ARRAY: // Short
					final int vscount = input.readInt();
					final short[] varray = new short[vscount];
					for (int i = 0; i < vscount; i++) {
						final short vsi = input.readShort();
						varray[i] = vsi;
					}
					result = varray;
					break;
				case TYPE_INTEGER_ARRAY: // Integer
					final int vicount = input.readInt();
					final int[] iarray = new int[vicount];
					for (int i = 0; i < vicount; i++) {
						final int vii = input.readInt();
						iarray[i] = vii;
					}
					result = iarray;
					break;
				case TYPE_LONG_ARRAY: // Long
					final int vlcount = input.readInt();
					final long[] larray = new long[vlcount];
					for (int i = 0; i < vlcount; i++) {
						final long vli = input.readLong();
						larray[i] = vli;
					}
					result = larray;
					break;
				case TYPE_FLOAT_ARRAY: // Float
					final int vfcount = input.readInt();
					final float[] farray = new float[vfcount];
					for (int i = 0; i < vfcount; i++) {
						final float vfi = input.readFloat();
						farray[i] = vfi;
					}
					result = farray;
					break;
				case TYPE_DOUBLE_ARRAY: // Double
					final int vdcount = input.readInt();
					final double[] darray = new double[vdcount];
					for (int i = 0; i < vdcount; i++) {
						final double vdi = input.readDouble();
						darray[i] = vdi;
					}
					result = darray;
					break;
				case TYPE_CHARACTER_ARRAY: // Character
					final int vccount = input.readInt();
					final char[] carray = new char[vccount];
					for (int i = 0; i < vccount; i++) {
						final char vci = input.readChar();
						carray[i] = vci;
					}
					result = carray;
					break;
				case TYPE_BOOLEAN_ARRAY: // Boolean
					final int vbocount = input.readInt();
					final boolean[] boarray = new boolean[vbocount];
					for (int i = 0; i < vbocount; i++) {
						final boolean vboi = input.readBoolean();
						boarray[i] = vboi;
					}
					result = boarray;
					break;
				case TYPE_STRING_ARRAY: // String
					final int vstrcount = input.readInt();
					final String[] stringarray = new String[vstrcount];
					for (int i = 0; i < vstrcount; i++) {
						final String vstri = input.readUTF();
						stringarray[i] = vstri;
					}
					result = stringarray;
					break;
				default:
					throw new IOException("Unknown type: " + type);
				}
			}
			return result;

		} catch (final Throwable t) {
			throw throwUnchecked(t);
		}
	}

	/* rethrows any throwable, checked ones included, without wrapping */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwUnchecked(
			final Throwable thrown) throws T {
		// Generic casts are erased, so this cast checks nothing and the throwable is thrown as is;
		// T is inferred as RuntimeException at each call, so callers need not declare checked
		// exceptions.
		throw (T) thrown;
	}

}
