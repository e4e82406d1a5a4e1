/*
 * Writes values to a ByteBuffer in a tagged binary format and reads them back. Each value is one
 * tag byte followed by its payload, and strings, arrays and lists carry an int byte length or item
 * count. encode and decode use the same tags and recurse into lists, Object arrays and reflected
 * objects, so a message is a run of encoded values that must be read back in the order they were
 * written. A null is written as tag -1, which matches no case in decode and so comes back as null.
 */
package com.talrario.gamesdk.connection;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Vector;

public final class MessageCodec {

	/**
	 * Reads one value at the current position and leaves the position just past it, so repeated
	 * calls walk through a frame value by value.
	 */
	public static Object decode(ByteBuffer buffer) {
		Object result = null;

		byte flag = buffer.get();
		switch (flag) {
		case 17:
			result = Byte.valueOf(buffer.get());
			break;
		case 0:
			result = Short.valueOf(buffer.getShort());
			break;
		case 1:
			result = Integer.valueOf(buffer.getInt());
			break;
		case 2:
			result = Long.valueOf(buffer.getLong());
			break;
		case 8:
			int n = buffer.getInt();
			// A count of -1 marks a null array and leaves result null; the long, float, double,
			// string, string-array and byte-array cases below follow the same rule.
			if (n == -1) {
				break;
			}
			short[] shortArray = new short[n];
			result = shortArray;
			for (int j = 0; j < n; j++) {
				shortArray[j] = buffer.getShort();
			}
			break;
		case 9:
			int count = buffer.getInt();
			int[] intArray = new int[count];
			result = intArray;
			for (int j = 0; j < count; j++) {
				intArray[j] = buffer.getInt();
			}
			break;
		case 10:
			int length = buffer.getInt();
			if (length == -1) {
				break;
			}
			long[] longArray = new long[length];
			result = longArray;
			for (int j = 0; j < length; j++) {
				longArray[j] = buffer.getLong();
			}
			break;
		case 3:
			result = Float.valueOf(buffer.getFloat());
			break;
		case 11:
			int floatCount = buffer.getInt();
			if (floatCount == -1) {
				break;
			}
			float[] floatArray = new float[floatCount];
			result = floatArray;
			for (int j = 0; j < floatCount; j++) {
				floatArray[j] = buffer.getFloat();
			}
			break;
		case 4:
			result = Double.valueOf(buffer.getDouble());
			break;
		case 12:
			int doubleCount = buffer.getInt();
			if (doubleCount == -1) {
				break;
			}
			double[] doubleArray = new double[doubleCount];
			result = doubleArray;
			for (int j = 0; j < doubleCount; j++) {
				doubleArray[j] = buffer.getDouble();
			}
			break;
		case 5:
			int byteLength = buffer.getInt();
			if (byteLength == -1) {
				break;
			}
			// Positions are used directly as indexes into the backing array, so the buffer must be
			// array-backed with its data starting at the array's first byte.
			int start = buffer.position();
			buffer.position(start + byteLength);
			result = decodeString(buffer.array(), start, byteLength);
			break;
		case 13:
			int stringCount = buffer.getInt();
			if (stringCount == -1) {
				break;
			}
			String[] stringArray = new String[stringCount];
			result = stringArray;
			for (int j = 0; j < stringCount; j++) {
				int itemLength = buffer.getInt();
				// A length of -1 leaves this element null and reads nothing more for it.
				if (itemLength == -1) {
					continue;
				}
				stringArray[j] = decodeString(buffer.array(), buffer.position(),
						itemLength);
				buffer.position(buffer.position() + itemLength);
			}
			break;
		case 6:
			int byteCount = buffer.getInt();
			if (byteCount == -1) {
				break;
			}
			byte[] bt = new byte[byteCount];
			result = bt;
			buffer.get(bt, 0, byteCount);
			break;
		case 7:
			// Only the byte 1 reads as true; any other byte reads as false.
			result = Boolean.valueOf(buffer.get() == 1);
			break;
		case 18:
			result = decodeArray(buffer);
			break;
		case 16:
			List vector = new Vector();
			result = vector;

			int itemCount = buffer.getInt();
			for (int j = 0; j < itemCount; j++) {
				vector.add(decode(buffer));
			}
			break;
		case 15:
			try {
				result = decodeObject(buffer);
			} catch (Exception e) {
				// The frame can't be read on past it, so the whole frame fails.
				throw new IllegalStateException("undecodable object", e);
			}
		}
		return result;
	}

	private static String decodeString(byte[] array, int index, int length) {
		try {
			return new String(array, index, length, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "编码错误";
	}

	/**
	 * Appends o and returns the buffer to keep using, which may be a larger copy, so callers,
	 * including the recursive list and array branches, must carry the returned buffer forward. The
	 * type tests run in order, so String[] is matched before the general Object[] branch and keeps
	 * its own tag 13.
	 */
	public static ByteBuffer encode(Object o, ByteBuffer buffer) {
		if (o == null) {
			buffer.put((byte) -1);

		} else if ((o instanceof Byte)) {
			buffer.put((byte) 17);
			buffer.put(((Byte) o).byteValue());

		} else if ((o instanceof String)) {
			buffer = encodeString((String) o, buffer);

		} else if ((o instanceof Integer)) {
			int i = ((Integer) o).intValue();
			buffer.put((byte) 1);
			buffer.putInt(i);
		} else if ((o instanceof Long)) {
			long l = ((Long) o).longValue();
			buffer.put((byte) 2);
			buffer.putLong(l);
		} else if ((o instanceof Short)) {
			short s = ((Short) o).shortValue();
			buffer.put((byte) 0);
			buffer.putShort(s);
		} else if ((o instanceof Float)) {
			float f = ((Float) o).floatValue();
			buffer.put((byte) 3);
			buffer.putFloat(f);
		} else if ((o instanceof Double)) {
			double d = ((Double) o).doubleValue();
			buffer.put((byte) 4);
			buffer.putDouble(d);
		} else if ((o instanceof byte[])) {
			byte[] bt = (byte[]) o;
			if (bt == null) {
				buffer.putInt(-1);
			} else {
				// Grows the buffer when fewer than the array length plus 8 bytes remain. The old
				// bytes are flipped and copied to the front of a buffer whose size is the old
				// limit plus the array length plus 1024, so every position already written keeps
				// its offset. With a limit of 100 and a 200-byte array, the new capacity is 1324.
				if (bt.length + 8 > buffer.remaining()) {
					ByteBuffer buf = ByteBuffer.allocate(buffer.limit()
							+ bt.length + 1024);
					buffer.flip();
					buf.put(buffer);
					buffer = buf;
				}
				buffer.put((byte) 6);
				buffer.putInt(bt.length);
				buffer.put(bt);
			}
		} else if ((o instanceof Boolean)) {
			boolean b = ((Boolean) o).booleanValue();
			buffer.put((byte) 7);
			buffer.put(!b ? (byte) 0 : (byte) 1);
		} else if ((o instanceof int[])) {
			int[] intArray = (int[]) o;
			buffer.put((byte) 9);
			if (intArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(intArray.length);
				for (int i : intArray) {
					buffer.putInt(i);
				}
			}
		} else if ((o instanceof long[])) {
			long[] longArray = (long[]) o;
			buffer.put((byte) 10);
			if (longArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(longArray.length);
				for (long l : longArray) {
					buffer.putLong(l);
				}
			}
		} else if ((o instanceof short[])) {
			short[] shortArray = (short[]) o;
			buffer.put((byte) 8);
			if (shortArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(shortArray.length);
				for (short s : shortArray) {
					buffer.putShort(s);
				}
			}
		} else if ((o instanceof float[])) {
			float[] floatArray = (float[]) o;
			buffer.put((byte) 11);
			if (floatArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(floatArray.length);
				for (float f : floatArray) {
					buffer.putFloat(f);
				}
			}
		} else if ((o instanceof double[])) {
			double[] doubleArray = (double[]) o;
			buffer.put((byte) 12);
			if (doubleArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(doubleArray.length);
				for (double d : doubleArray) {
					buffer.putDouble(d);
				}
			}
		} else if ((o instanceof String[])) {
			String[] stringArray = (String[]) o;
			buffer.put((byte) 13);
			if (stringArray == null) {
				buffer.putInt(-1);
			} else {
				buffer.putInt(stringArray.length);
				for (String text : stringArray) {
					if (text == null) {
						buffer.putInt(-1);
					} else {
						byte[] bt = toUtf8Bytes(text);
						buffer.putInt(bt.length);
						buffer.put(bt);
					}
				}
			}
		} else if ((o instanceof List)) {
			// Any List is written with tag 16 and always decodes back as a Vector.
			List vector = (List) o;
			buffer.put((byte) 16);
			buffer.putInt(vector.size());
			for (int i = 0; i < vector.size(); i++) {
				buffer = encode(vector.get(i), buffer);
			}
		} else if ((o instanceof Object[])) {
			Object[] objects = (Object[]) o;
			buffer.put((byte) 18);
			buffer.putInt(objects.length);
			for (int i = 0; i < objects.length; i++) {
				buffer = encode(objects[i], buffer);
			}
		} else {
			// Object layout: tag 15, an int total length, the class name as a tagged string, an
			// int field count, then a tagged name and value for each declared field whose name
			// starts with m. The two ints are written as zeros first and patched once the fields
			// are done.
			try {
				buffer.put((byte) 15);
				int lengthPosition = buffer.position();
				buffer.putInt(0);

				Class cls = o.getClass();
				encodeString(cls.getName(), buffer);
				int countPosition = buffer.position();
				buffer.putInt(0);

				int count = 0;
				Field[] fields = cls.getDeclaredFields();
				// 只序列化以 m 开头的字段
				ByteBuffer out = buffer;
				for (Field field : fields) {
					if (field.getName().startsWith("m")) {
						field.setAccessible(true);
						Object value = field.get(o);
						count++;

						encodeString(field.getName(), out);
						out = encode(value, out);
					}
				}
				// These absolute puts still hit the right bytes on a grown buffer because growth
				// keeps offsets. The length runs from its own first byte to the end, so it
				// includes its four bytes and the class name.
				out.putInt(countPosition, count);
				out.putInt(lengthPosition, out.position() - lengthPosition);
				return out;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return buffer;
	}

	/**
	 * Writes tag 5, then the UTF-8 byte length and the bytes; the length counts bytes, not
	 * characters, so "é" is written with length 2.
	 */
	private static ByteBuffer encodeString(String s, ByteBuffer buffer) {
		buffer.put((byte) 5);
		byte[] bt = toUtf8Bytes(s);
		if (s == null) {
			buffer.putInt(-1);
		} else {
			buffer.putInt(bt.length);
			buffer.put(bt);
		}
		return buffer;
	}

	private static byte[] toUtf8Bytes(String s) {
		byte[] bt = null;
		try {
			bt = s.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			bt = "WRITE CODE ERROR".getBytes();
		}
		return bt;
	}

	/**
	 * Rebuilds an object from the layout encode writes. It skips the length, accepts only class
	 * names under com.talrario.gamesdk. and creates the instance with its no-argument constructor.
	 * It then sets each named field, which must be declared on that class itself and start with m.
	 */
	private static Object decodeObject(ByteBuffer buffer)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException, NoSuchFieldException {
		Object result = null;

		buffer.getInt();
		String className = (String) decode(buffer);
		if (className == null || !className.startsWith("com.talrario.gamesdk.")) {
			throw new SecurityException(className);
		}
		Class cls = Class.forName(className);
		result = cls.newInstance();

		int fieldCount = buffer.getInt();
		for (int i = 0; i < fieldCount; i++) {
			String fieldName = (String) decode(buffer);
			Object value = decode(buffer);
			Field field = cls.getDeclaredField(fieldName);
			if (!fieldName.startsWith("m")) {
				throw new NoSuchFieldException(fieldName);
			}
			field.setAccessible(true);
			field.set(result, value);
		}
		return result;
	}

	/**
	 * Reads an int size and then that many values, so nested arrays and lists recurse through
	 * decode.
	 */
	private static Object[] decodeArray(ByteBuffer buffer) {
		int size = buffer.getInt();
		Object[] objects = new Object[size];
		for (int i = 0; i < size; i++) {
			objects[i] = decode(buffer);
		}
		return objects;
	}
}
