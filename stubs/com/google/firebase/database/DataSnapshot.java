// Stand-in for the Firebase Realtime Database snapshot: a value of the in-memory JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    static Object find(Object node, String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(find(value, path));
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    /** Strings as they are, Integer and Long from numbers, a plain class filled field by field. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == Integer.class || type == int.class) {
            return ((Number) value).intValue();
        }
        if (type == Long.class || type == long.class) {
            return ((Number) value).longValue();
        }
        if (value instanceof JSONObject && !type.isInstance(value)) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object object = constructor.newInstance();
                // Sets every declared field by its name, private ones too, and ignores setters;
                // the real mapper uses only public fields and setters.
                for (Field field : type.getDeclaredFields()) {
                    Object fieldValue = ((JSONObject) value).opt(field.getName());
                    if (fieldValue != null) {
                        field.setAccessible(true);
                        field.set(object, convert(fieldValue, field.getType()));
                    }
                }
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
            }
        }
        // A mismatched type throws ClassCastException here, where the real client throws
        // DatabaseException.
        return type.cast(value);
    }
}
