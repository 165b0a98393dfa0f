// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served here).
// Keeps the database in memory for this process; when the app's backend setting names a server, the
// data lives in that server too (writes go to it, listened locations follow it).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The entry point to the (in-memory) Realtime Database. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The data tree: nested maps of String keys, leaves are String, Boolean, Long or Double. */
    final Map<String, Object> root = new TreeMap<>();
    final List<Registration> registrations = new ArrayList<>();
    private boolean persistenceEnabled = false;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Only allowed before the first reference is used; the in-memory database keeps no disk copy. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        // Nothing checks when this is called, and the flag changes nothing here. Firebase throws a
        // DatabaseException when this comes after the instance has been used.
        persistenceEnabled = isEnabled;
    }

    static final class Registration {
        final List<String> path;
        final ChildEventListener listener;
        /** Set when the listener is removed; ends its server watch. */
        volatile boolean removed;

        Registration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    /** Stores locally (listeners hear at once) and, with a stand-in server, sends the value to it. */
    void write(List<String> path, Object plainValue) {
        applyLocal(path, plainValue);
        final String host = RemoteRtdb.host();
        if (host != null) {
            final List<String> at = new ArrayList<>(path);
            // Each write gets its own thread, so two quick writes can reach the server in either
            // order. Firebase sends one client's writes in the order they were made.
            Thread t = new Thread(() -> RemoteRtdb.put(host, at, plainValue), "rtdb-put");
            t.setDaemon(true);
            t.start();
        }
    }

    void applyLocal(List<String> path, Object plainValue) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<Map<String, Object>> before = new ArrayList<>();
            for (Registration r : registrations) {
                before.add(copyChildren(read(r.path)));
            }
            if (path.isEmpty()) {
                root.clear();
                // A value that is not a map, written at the root, leaves the root empty here.
                // Firebase stores a plain value at the root.
                if (plainValue instanceof Map) {
                    root.putAll(sorted((Map<String, Object>) plainValue));
                }
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < path.size() - 1; i++) {
                    Object next = node.get(path.get(i));
                    if (!(next instanceof Map)) {
                        next = new TreeMap<String, Object>();
                        node.put(path.get(i), next);
                    }
                    node = (Map<String, Object>) next;
                }
                String last = path.get(path.size() - 1);
                if (plainValue == null) {
                    node.remove(last);
                } else {
                    node.put(last, plainValue instanceof Map ? sorted((Map<String, Object>) plainValue) : plainValue);
                }
                prune(root);
            }
            for (int i = 0; i < registrations.size(); i++) {
                Registration r = registrations.get(i);
                Map<String, Object> after = copyChildren(read(r.path));
                diff(r.listener, before.get(i), after, events);
            }
        }
        for (Runnable event : events) {
            dispatch(event);
        }
    }

    void addListener(List<String> path, ChildEventListener listener) {
        Map<String, Object> current;
        final Registration registration = new Registration(path, listener);
        synchronized (this) {
            registrations.add(registration);
            current = copyChildren(read(path));
        }
        String previous = null;
        for (Map.Entry<String, Object> e : current.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String prev = previous;
            dispatch(() -> listener.onChildAdded(snapshot, prev));
            previous = e.getKey();
        }
        watchServer(registration);
    }

    synchronized void removeListener(ChildEventListener listener) {
        for (Registration r : registrations) {
            if (r.listener == listener) r.removed = true;
        }
        registrations.removeIf(r -> r.listener == listener);
    }

    /** With a stand-in server, keeps the registration's location in step with the server's copy. */
    private void watchServer(final Registration registration) {
        final String host = RemoteRtdb.host();
        if (host == null) return;
        Thread t = new Thread(() -> {
            long since = -1L;
            while (!registration.removed) {
                try {
                    Object[] answer = RemoteRtdb.watch(host, registration.path, since);
                    long version = (Long) answer[0];
                    if (version != since && !registration.removed) {
                        applyLocal(registration.path, answer[1]);
                    }
                    since = version;
                } catch (Exception e) {
                    try { Thread.sleep(1000); } catch (InterruptedException ie) { return; }
                }
            }
        }, "rtdb-watch");
        t.setDaemon(true);
        t.start();
    }

    private static void diff(ChildEventListener listener, Map<String, Object> before, Map<String, Object> after, List<Runnable> events) {
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String prev = previous;
            if (!before.containsKey(e.getKey())) {
                events.add(() -> listener.onChildAdded(snapshot, prev));
            } else if (!before.get(e.getKey()).equals(e.getValue())) {
                events.add(() -> listener.onChildChanged(snapshot, prev));
            }
            previous = e.getKey();
        }
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                events.add(() -> listener.onChildRemoved(snapshot));
            }
        }
    }

    /** Listeners are called on the main thread, as Firebase does. */
    private static void dispatch(Runnable event) {
        Looper main = Looper.getMainLooper();
        // On the main thread the event runs at once, so listeners hear of existing children before
        // addChildEventListener returns and of local writes before setValue returns. Firebase
        // always posts events to run later.
        if (main == null || main.getThread() == Thread.currentThread()) {
            event.run();
        } else {
            new Handler(main).post(event);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copyChildren(Object node) {
        Map<String, Object> out = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), deepCopy(e.getValue()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object deepCopy(Object value) {
        if (value instanceof Map) {
            return copyChildren(value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) value) {
                out.add(deepCopy(v));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sorted(Map<String, Object> map) {
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof Map ? sorted((Map<String, Object>) v) : v);
        }
        return out;
    }

    /** Empty maps are not kept, as in Firebase. */
    @SuppressWarnings("unchecked")
    private static boolean prune(Map<String, Object> node) {
        node.values().removeIf(v -> v instanceof Map && prune((Map<String, Object>) v));
        return node.isEmpty();
    }
}
