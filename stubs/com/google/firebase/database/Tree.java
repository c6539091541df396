// Part of the Firebase Realtime Database stand-in (no registry serves firebase-database): the tree of
// values kept in the app's process (and in its files dir while persistence is on), and the value
// listeners it notifies after each write.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Tree {
    /** Firebase's key order: keys that are 32-bit integers first, by number, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        int ia = intKey(a), ib = intKey(b);
        if (ia >= 0 && ib >= 0) return Integer.compare(ia, ib);
        if (ia >= 0) return -1;
        if (ib >= 0) return 1;
        return a.compareTo(b);
    };

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private Object root;
    private boolean persistent;
    private File file;
    private final List<Registration> registrations = new ArrayList<>();

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static int intKey(String key) {
        if (key.isEmpty() || key.length() > 10 || (key.length() > 1 && key.charAt(0) == '0')) return -1;
        for (int i = 0; i < key.length(); i++) if (!Character.isDigit(key.charAt(i))) return -1;
        long v = Long.parseLong(key);
        return v <= Integer.MAX_VALUE ? (int) v : -1;
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /**
     * May be called at any time and only turns file loading and saving on or off, whereas the real
     * setPersistenceEnabled throws DatabaseException once the database instance has already been
     * used.
     */
    synchronized void setPersistent(boolean on) {
        persistent = on;
        load();
    }

    /** A copy of the node at a path, or null. */
    @SuppressWarnings("unchecked")
    synchronized Object get(List<String> path) {
        load();
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return Query.copy(node);
    }

    /** Writes several values, each at its own path (a null removes), then notifies. */
    void write(Map<List<String>, Object> values) {
        List<Runnable> deliveries;
        synchronized (this) {
            load();
            for (Map.Entry<List<String>, Object> e : values.entrySet()) {
                root = put(root, e.getKey(), 0, e.getValue());
            }
            save();
            deliveries = changedListeners();
        }
        for (Runnable r : deliveries) post(r);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : newNode();
        Object child = put(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            map.remove(path.get(depth));
        } else {
            map.put(path.get(depth), child);
        }
        return map.isEmpty() ? null : map;
    }

    void addListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        DataSnapshot snapshot;
        synchronized (this) {
            registrations.add(r);
            snapshot = query.snapshot();
            r.last = snapshot.node;
        }
        post(() -> r.deliver(snapshot));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    private List<Runnable> changedListeners() {
        List<Runnable> out = new ArrayList<>();
        for (Registration r : registrations) {
            DataSnapshot snapshot = r.query.snapshot();
            if (!Objects.equals(snapshot.node, r.last)) {
                r.last = snapshot.node;
                out.add(() -> r.deliver(snapshot));
            }
        }
        return out;
    }

    /** Listeners hear on the main thread, after the call that caused it, as with the real database. */
    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private void load() {
        if (!persistent || file != null) return;
        Context context;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return; // no app yet: tried again at the next use
        }
        file = new File(context.getFilesDir(), "firebase-database.json");
        if (root != null || !file.exists()) return;
        try (Reader in = new FileReader(file)) {
            Object plain = GSON.fromJson(in, new TypeToken<Map<String, Object>>() {}.getType());
            root = ValueMapper.toTree(plain);
        } catch (IOException | RuntimeException e) {
            root = null;
        }
    }

    private void save() {
        if (!persistent || file == null) return;
        try (Writer out = new FileWriter(file)) {
            GSON.toJson(root == null ? newNode() : root, out);
        } catch (IOException ignored) {
            // the tree stays in memory
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver(DataSnapshot snapshot) {
            if (active) listener.onDataChange(snapshot);
        }
    }
}
