package com.lordalia.stvgamesdk.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes one field of an object by name, private ones and those of its superclasses
 * included.
 */
public class Smith<T> {
    private final Object obj;
    private final String fieldName;

    public Smith(Object obj, String fieldName) {
        this.obj = obj;
        this.fieldName = fieldName;
    }

    @SuppressWarnings("unchecked")
    public T get() throws NoSuchFieldException, IllegalAccessException {
        return (T) field().get(obj);
    }

    public void set(T value) throws NoSuchFieldException, IllegalAccessException {
        field().set(obj, value);
    }

    private Field field() throws NoSuchFieldException {
        if (obj == null) {
            throw new NoSuchFieldException(fieldName + " of null");
        }
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignore) {
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
