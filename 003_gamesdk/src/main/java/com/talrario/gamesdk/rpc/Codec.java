/*
 * Serializes values into a ByteBuffer as a one-byte type tag followed by a payload, and decode
 * reads them back. Scalars use fixed widths; strings and primitive arrays carry an int length;
 * Lists and Object arrays carry a count followed by recursively encoded elements. Any other object
 * is written by reflection as its class name plus the fields whose names start with m. encode may
 * return a different, larger buffer, so callers must keep its result; decode reads from the
 * buffer's position and advances it.
 */
package com.talrario.gamesdk.rpc;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Vector;

/**
 * 编解码类的实现<br>
 * 支持值对象及已定义类型数组类型变量的编解码
 */
public final class Codec {

    /**
     * 解析传入的数据缓冲区，解码为可用的对象
     * 
     * @param in 输入的数据缓冲区
     * @return 对应类型的数据变量
     */
    public static Object decode(ByteBuffer in) {

        Object value = null;

        // The first byte chooses the branch. A tag with no case, including the -1 that encode
        // writes for null, returns null after consuming only the tag byte.
        switch (in.get()) {

            // 短整数0
            case 0:
                value = in.getShort();

                break;

            // 整数1
            case 1:
                value = in.getInt();

                break;

            // 长整数2
            case 2:
                value = in.getLong();

                break;

            // 浮点数3
            case 3:
                value = in.getFloat();

                break;

            // 双精度浮点数4
            case 4:
                value = in.getDouble();

                break;

            // 字符串5
            case 5:
                // A string is a 4-byte length then UTF-8 bytes; with the default big-endian order
                // "ab" arrives as 5, 0,0,0,2, 'a','b'. A length of -1 leaves the value null.
                int strLen = in.getInt();
                if (strLen != -1) {
                    // The position is used as an index into the backing array, so the buffer must
                    // be heap-backed with array offset 0; the position moves past the bytes before
                    // they are decoded.
                    int start = in.position();
                    in.position(in.position() + strLen);
                    value =
                            decodeUtf8(in.array(), start, strLen);

                }
                break;

            // 字节流6
            case 6:
                int bytesLen = in.getInt();
                if (bytesLen != -1) {
                    byte[] bytes = new byte[bytesLen];
                    value =
                            bytes;
                    // Copies exactly bytesLen bytes; a buffer with fewer remaining throws
                    // BufferUnderflowException.
                    in.get(bytes, 0, bytesLen);
                }
                break;

            // 布尔7
            case 7:
                // Any byte other than 1 reads as false.
                value =
                        in.get() == 1;
                break;

            // 短整型数组8
            case 8:
                int shortLen = in.getInt();

                if (shortLen != -1) {
                    short[] shorts = new short[shortLen];
                    value =
                            shorts;
                    for (int i = 0; i < shortLen; i++) {
                        shorts[i] = in.getShort();

                    }
                }
                break;

            // 整型数组9
            case 9:
                int intLen = in.getInt();

                int[] ints = new int[intLen];
                value =
                        ints;
                for (int i = 0; i < intLen; i++) {
                    ints[i] = in.getInt();

                }
                break;

            // 长整型数组10
            case 10:
                int longLen = in.getInt();

                if (longLen != -1) {
                    long[] longs = new long[longLen];
                    value =
                            longs;
                    for (int i = 0; i < longLen; i++) {
                        longs[i] = in.getLong();

                    }
                }
                break;

            // 浮点数组11
            case 11:
                int floatLen = in.getInt();

                if (floatLen != -1) {
                    float[] floats = new float[floatLen];
                    value =
                            floats;
                    for (int i = 0; i < floatLen; i++) {
                        floats[i] = in.getFloat();

                    }
                }
                break;

            // 双精度数组12
            case 12:
                int doubleLen = in.getInt();

                if (doubleLen != -1) {
                    double[] doubles = new double[doubleLen];
                    value =
                            doubles;
                    for (int i = 0; i < doubleLen; i++) {
                        doubles[i] = in.getDouble();

                    }
                }
                break;

            // 字符串数组13
            case 13:
                int strsLen = in.getInt();
                if (strsLen != -1) {
                    String[] strs = new String[strsLen];
                    value =
                            strs;
                    for (int i = 0; i < strsLen; i++) {
                        // Each element has its own length; -1 leaves that slot null, matching the
                        // -1 that encode writes for a null element.
                        int itemLen = in.getInt();
                        if (itemLen != -1) {
                            strs[i] =
                                    decodeUtf8(in
                                            .array(), in.position(), itemLen);

                            in.position(in.position() + itemLen);

                        }
                    }
                }
                break;

            // 对象15
            case 15:
                // decodeObject limits which classes and field names it accepts; any failure,
                // including those refusals, is rethrown as IllegalStateException, so one bad
                // object aborts the whole decode.
                try {
                    value =
                            decodeObject(in);
                } catch (Exception e) {
                    // 对象无法解码时整个数据包作废，由读取方按错误包处理
                    throw new IllegalStateException("undecodable object", e);
                }
                break;

            // 容器16
            case 16:
                // Containers decode as a raw Vector whatever List type was encoded, and each
                // element goes through decode again, so lists may nest.
                Vector vector =
                        new Vector();
                value =
                        vector;
                int count = in.getInt();
                for (int i = 0; i < count; i++) {
                    vector.add(decode(in));
                }
                break;

            // 字节数据17
            case 17:
                value =
                        in.get();
                break;

            // 对象数组18
            case 18:
                // Object arrays come back as Object[], not the original component type; an
                // Integer[] that was encoded decodes to an Object[] holding Integers.
                value = decodeArray(in);
                break;

            default:
                break;
        }
        return value;
    }

    /**
     * 读取字节流中的字符串数据，并组装为UTF8的String对象
     * 
     * @param in 输入缓冲区
     * @param start 开始位置
     * @param length 字符串长度
     * @return 字符串
     */
    private static String decodeUtf8(byte[] in, int start, int length) {
        try {
            return new String(in, start, length, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "编码错误";
    }

    /**
     * 按照固定格式封装数据的格式
     * 
     * @param value 需要编码的变量
     * @param out 输出缓冲区
     * @return 编码过的输出缓冲区变量
     */
    public static ByteBuffer encode(Object value, ByteBuffer out) {
        // Null becomes the single tag byte -1, which decode's default branch turns back into null.
        if (value == null) {
            out.put((byte) -1);
        }
        // var: java.lang.Byte原生类型
        else if (value instanceof Byte) {
            out.put((byte) 17);
            byte byteObject =
                    (Byte) value;
            out.put(byteObject);
        }
        // var: java字符串
        else if (value instanceof String) {
            // encodeString writes the tag itself and returns the same buffer.
            out = encodeString((String) value, out);
        }
        // var: java.lang.Integer原生类型
        else if (value instanceof Integer) {
            int number =
                    (Integer) value;
            out.put((byte) 1);
            out.putInt(number);
        }
        // var: java.lang.Long原生类型
        else if (value instanceof Long) {
            long number =
                    (Long) value;
            out.put((byte) 2);
            out.putLong(number);
        }
        // var: java.lang.Short原生类型
        else if (value instanceof Short) {
            short number =
                    (Short) value;
            out.put((byte) 0);
            out.putShort(number);
        }
        // var: java.lang.Float原生类型
        else if (value instanceof Float) {
            float number =
                    (Float) value;
            out.put((byte) 3);
            out.putFloat(number);
        }
        // var: java.lang.Double原生类型
        else if (value instanceof Double) {
            double number =
                    (Double) value;
            out.put((byte) 4);
            out.putDouble(number);

        }
        // var: byte原生数组类型
        else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (bytes == null) {
                out.putInt(-1);
            } else {

                // Only this branch grows the buffer; 8 covers the tag and length with room to
                // spare. With limit 1024, 100 bytes remaining and a 200-byte array, 208 > 100, so
                // a 2248-byte buffer (1024 + 200 + 1024) is allocated.
                if (bytes.length + 8 > out.remaining()) {
                    ByteBuffer bigger = ByteBuffer
                            .allocate(out.limit() + bytes.length

                                    + 1024);
                    // flip makes the prefix written so far readable from index 0, so put copies
                    // exactly what has been encoded; encoding continues in the new buffer that is
                    // returned.
                    out.flip();
                    bigger.put(out);
                    out = bigger;
                }
                out.put((byte) 6);

                out.putInt(bytes.length);

                out.put(bytes);
            }
        }
        // var: java.lang.Boolean原生类型
        else if (value instanceof Boolean) {
            boolean flag =
                    (Boolean) value;
            out.put((byte) 7);
            out.put((byte) (flag ? 1 : 0));
        }
        // var: int原生数组类型
        else if (value instanceof int[]) {
            int[] ints =
                    (int[]) value;
            out.put((byte) 9);
            if (ints == null) {
                out.putInt(-1);
            } else {
                out.putInt(ints.length);
                for (int i : ints) {
                    out.putInt(i);
                }
            }
        }
        // var: long原生数组类型
        else if (value instanceof long[]) {
            long[] longs =
                    (long[]) value;
            out.put((byte) 10);
            if (longs == null) {
                out.putInt(-1);
            } else {
                out.putInt(longs.length);
                for (long number : longs) {
                    out.putLong(number);
                }
            }
        }
        // var: short原生数组类型
        else if (value instanceof short[]) {
            short[] shorts =
                    (short[]) value;
            out.put((byte) 8);
            if (shorts == null) {
                out.putInt(-1);
            } else {
                out.putInt(shorts.length);
                for (short number : shorts) {
                    out.putShort(number);
                }
            }
        }
        // var: float原生数组类型
        else if (value instanceof float[]) {
            float[] floats =
                    (float[]) value;
            out.put((byte) 11);
            if (floats == null) {
                out.putInt(-1);
            } else {
                out.putInt(floats.length);
                for (float number : floats) {
                    out.putFloat(number);
                }
            }
        }
        // var: double原生数组类型
        else if (value instanceof double[]) {
            double[] doubles =
                    (double[]) value;
            out.put((byte) 12);
            if (doubles == null) {
                out.putInt(-1);
            } else {
                out.putInt(doubles.length);
                for (double number : doubles) {
                    out.putDouble(number);
                }
            }
        }
        // var: String数组类型
        else if (value instanceof String[]) {
            // String[] is tested before the Object[] branch; moved below it, string arrays would
            // be written with tag 18 instead of 13.
            String[] stringArray =
                    (String[]) value;
            out.put((byte) 13);
            if (stringArray == null) {
                out.putInt(-1);
            } else {
                out.putInt(stringArray.length);
                for (String s : stringArray) {
                    if (s == null) {
                        out.putInt(-1);
                        continue;
                    }

                    // Lengths count UTF-8 bytes, not chars: "é" takes 2 bytes, so its length field
                    // is 2.
                    byte[] bytes = toUtf8Bytes(s);
                    out.putInt(bytes.length);
                    out.put(bytes);

                }
            }
        }

        // var: java.util.List
        else if (value instanceof List) {
            List list =
                    (List) value;
            out.put((byte) 16);
            out.putInt(list.size());
            // Any element may replace the buffer, so out is reassigned after every recursive call.
            for (int i = 0; i < list.size(); i++) {
                out = encode(list.get(i), out);
            }
        }

        // var: 对象数组
        else if (value instanceof Object[]) {
            Object[] valueArray = (Object[]) value;
            out.put((byte) 18);
            out.putInt(valueArray.length);

            for (int i = 0; i < valueArray.length; i++) {
                out = encode(valueArray[i], out);
            }
        }
        // var: 自定义对象，仅编码以m开头的成员变量
        else {
            try {
                int objectStartPosition;
                // Layout: tag 15, an int length placeholder, the class name as a tagged string, an
                // int field-count placeholder, then name/value pairs. Both placeholders are
                // patched once the fields are written.
                out.put((byte) 15);
                objectStartPosition = out.position();
                out.putInt(0);
                Class<?> objectClass = value.getClass();
                encodeString(objectClass.getName(), out);
                int fieldCountPos = out.position();
                out.putInt(0);
                // getDeclaredFields sees only fields declared on this class, not inherited ones,
                // and only names starting with m are written; decodeObject rejects any other name.
                Field[] fields = objectClass.getDeclaredFields();
                int fieldCount = 0;
                for (Field field : fields) {
                    if (!field.getName().startsWith("m")) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object fieldValue = field.get(value);
                    fieldCount++;
                    encodeString(field.getName(), out);
                    out = encode(fieldValue, out);
                }
                // Absolute puts leave the position at the object's end. The stored length counts
                // from the length field itself, so it includes those 4 bytes; decodeObject only
                // skips it.
                out.putInt(fieldCountPos, fieldCount);
                int objectEndPosition = out.position();
                out.putInt(objectStartPosition, objectEndPosition
                        
                        - objectStartPosition);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * 编写字符串类型变量的编码工作
     * 
     * @param value 需要编码的变量
     * @param out 输出缓冲区
     * @return 编码过的输出缓冲区变量
     */
    private static ByteBuffer encodeString(String value, ByteBuffer out) {
        out.put((byte) 5);
        byte[] arrayBuffer = toUtf8Bytes(value);
        if (value == null) {
            out.putInt(-1);
        } else {
            out.putInt(arrayBuffer.length);
            out.put(arrayBuffer);
        }
        return out;
    }

    /**
     * 将对应字符串转换为指定编码类型的字节的数组
     * 
     * @param value 需要处理的字符串变量
     * @return UTF编码格式的字节数组
     */
    private static byte[] toUtf8Bytes(String value) {

        byte[] arrayBuffer;
        try {
            arrayBuffer = value.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            String writeCodeError = "WRITE CODE ERROR";
            arrayBuffer = writeCodeError.getBytes();
        }
        return arrayBuffer;
    }

    /**
     * 解码封装的对象，获取该对象及该对象的所有变量
     * 
     * @param buff 输入缓冲区
     * @return 解码出来的类对象
     * @throws Exception 反射异常
     */
    private static Object decodeObject(ByteBuffer buff) throws Exception {

        // 跳过编码时写入的对象长度
        buff.getInt();
        // The class name is read through decode, so it must be a tag-5 string; names outside
        // com.talrario.gamesdk. are refused before Class.forName loads anything.
        String className =
                (String) decode(buff);
        if (className == null || !className.startsWith("com.talrario.gamesdk.")) {
            throw new SecurityException("不支持的对象类型: " + className);
        }
        Class<?> cls = Class.forName(className);
        // newInstance needs an accessible no-argument constructor. Each value is decoded before
        // its name is checked, and fld.set fails if the decoded type does not fit the field.
        Object object = cls.newInstance();
        int count = buff.getInt();
        for (int i = 0; i < count; i++) {
            String name = (String) decode(buff);
            Object value = decode(buff);
            if (name == null || !name.startsWith("m")) {
                throw new SecurityException("不支持的成员变量: " + name);
            }
            Field fld = cls.getDeclaredField(name);
            fld.setAccessible(true);
            fld.set(object, value);
        }
        return object;
    }


    /**
     * 解析对象数据的数组类型，包含所有变量解码
     * 
     * @param buff 输入缓冲区
     * @return 对象变量
     */
    private static Object[] decodeArray(ByteBuffer buff) {

        // Each element is decoded in order with its own tag, so mixed element types and null (-1)
        // entries are allowed.
        int count = buff.getInt();
        Object[] objects = new Object[count];
        for (int i = 0; i < count; i++) {
            objects[i] = decode(buff);
        }
        return objects;
    }
}
