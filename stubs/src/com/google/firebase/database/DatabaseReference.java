// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served here).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/** A location in the (in-memory) database. */
public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime = 0L;
    private static int pushCounter = 0;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Segments are not checked here; Firebase throws a DatabaseException for keys holding '.',
     * '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** The last path segment; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** Stores the value (an object is stored by its getters) and tells the listeners. */
    public void setValue(Object value) {
        database.write(path, ClassMapper.toPlain(value));
    }

    public void removeValue() {
        database.write(path, null);
    }

    /** The listener first hears of every existing child, then of each later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addListener(new ArrayList<>(path), listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    /**
     * Keys here are 12 characters: 8 of time and 4 of a per-millisecond counter that starts at 0,
     * with no random part. Firebase push keys are 20 characters, 12 of them random.
     */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder key = new StringBuilder(new String(time));
        int counter = pushCounter;
        char[] tail = new char[4];
        for (int i = 3; i >= 0; i--) {
            tail[i] = PUSH_CHARS.charAt(counter % 64);
            counter /= 64;
        }
        return key.append(tail).toString();
    }
}
