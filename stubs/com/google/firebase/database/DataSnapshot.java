// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at one location.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value as the given type: stored values of that type as they are, numbers as any boxed
     * number type; anything else cannot be converted.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (valueType == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (valueType == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (valueType == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + valueType.getName());
    }
}
