// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served here).
package com.google.firebase.database;

/** The data at one location, as plain maps, lists and values. */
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

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** Maps the data onto a class the way Firebase does: no-argument constructor, PropertyName keys. */
    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.convert(value, valueType);
    }
}
