// Stand-in for Firebase Realtime Database's Query (no registry serves firebase-database): orders
// and filters the children of one location of the in-process tree, and registers value listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private enum Order { NONE, KEY, CHILD, VALUE }

    final FirebaseDatabase database;
    final List<String> path;
    private final Order order;
    private final String orderChild;
    private final Bound start;
    private final Bound end;
    private final int limit; // 0: none; > 0: first n; < 0: last n

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, Order.NONE, null, null, null, 0);
    }

    private Query(FirebaseDatabase database, List<String> path, Order order, String orderChild,
            Bound start, Bound end, int limit) {
        this.database = database;
        this.path = path;
        this.order = order;
        this.orderChild = orderChild;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /**
     * Replaces any earlier order, whereas the real Query throws IllegalArgumentException when a
     * second orderBy call is chained.
     */
    public Query orderByKey() {
        return new Query(database, path, Order.KEY, null, start, end, limit);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, Order.CHILD, child, start, end, limit);
    }

    public Query orderByValue() {
        return new Query(database, path, Order.VALUE, null, start, end, limit);
    }

    public Query startAt(double value) {
        return startAt((Object) value, null);
    }

    public Query startAt(String value) {
        return startAt((Object) value, null);
    }

    public Query startAt(boolean value) {
        return startAt((Object) value, null);
    }

    public Query startAt(double value, String key) {
        return startAt((Object) value, key);
    }

    public Query startAt(String value, String key) {
        return startAt((Object) value, key);
    }

    /**
     * A second start bound quietly replaces the first, as endAt below does for the end bound,
     * whereas the real Query throws IllegalArgumentException when startAt or equalTo is called
     * twice.
     */
    private Query startAt(Object value, String key) {
        return new Query(database, path, order, orderChild, new Bound(ValueMapper.toTree(value), key), end, limit);
    }

    public Query endAt(double value) {
        return endAt((Object) value, null);
    }

    public Query endAt(String value) {
        return endAt((Object) value, null);
    }

    public Query endAt(boolean value) {
        return endAt((Object) value, null);
    }

    public Query endAt(double value, String key) {
        return endAt((Object) value, key);
    }

    public Query endAt(String value, String key) {
        return endAt((Object) value, key);
    }

    private Query endAt(Object value, String key) {
        return new Query(database, path, order, orderChild, start, new Bound(ValueMapper.toTree(value), key), limit);
    }

    public Query equalTo(double value) {
        return startAt((Object) value, null).endAt((Object) value, null);
    }

    public Query equalTo(String value) {
        return startAt((Object) value, null).endAt((Object) value, null);
    }

    public Query equalTo(boolean value) {
        return startAt((Object) value, null).endAt((Object) value, null);
    }

    public Query equalTo(double value, String key) {
        return startAt((Object) value, key).endAt((Object) value, key);
    }

    public Query equalTo(String value, String key) {
        return startAt((Object) value, key).endAt((Object) value, key);
    }

    /**
     * No check on the limit here: 0 means no limit, limitToLast with a negative n acts as
     * limitToFirst of its magnitude, and a second call replaces the first, whereas the real Query
     * throws IllegalArgumentException for a limit that is not positive or for a second limit.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, order, orderChild, start, end, limit);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, order, orderChild, start, end, -limit);
    }

    /** Every location of the tree is local, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree.addListener(this, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                database.tree.removeListener(Query.this, this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                database.tree.removeListener(Query.this, this);
                listener.onCancelled(error);
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree.removeListener(this, listener);
    }

    /**
     * Reads the local tree at once and never fails, whereas the task of the real get() depends on
     * the server and can fail.
     */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** What this query sees now. */
    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object node = database.tree.get(path);
        if (order == Order.NONE && start == null && end == null && limit == 0 || !(node instanceof Map)) {
            return new DataSnapshot(getRef(), node);
        }
        List<Map.Entry<String, Object>> items = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Comparator<Map.Entry<String, Object>> cmp = (a, b) -> {
            int c = compareValues(sortValue(a), sortValue(b));
            return c != 0 ? c : Tree.KEY_ORDER.compare(a.getKey(), b.getKey());
        };
        items.sort(cmp);
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> item : items) {
            if (start != null && start.compareTo(sortValue(item), item.getKey(), true) > 0) continue;
            if (end != null && end.compareTo(sortValue(item), item.getKey(), false) < 0) continue;
            kept.add(item);
        }
        if (limit > 0 && kept.size() > limit) kept = kept.subList(0, limit);
        if (limit < 0 && kept.size() > -limit) kept = kept.subList(kept.size() + limit, kept.size());
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> item : kept) result.put(item.getKey(), item.getValue());
        return new DataSnapshot(getRef(), result.isEmpty() ? null : result);
    }

    @SuppressWarnings("unchecked")
    private Object sortValue(Map.Entry<String, Object> item) {
        switch (order) {
            case KEY:
                return item.getKey();
            case VALUE:
                return item.getValue();
            case CHILD: {
                Object v = item.getValue();
                for (String key : Tree.segments(orderChild)) {
                    v = v instanceof Map ? ((Map<String, Object>) v).get(key) : null;
                }
                return v;
            }
            default:
                return null;
        }
    }

    /** Firebase's value order: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = Tree.newNode();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    private static final class Bound {
        final Object value;
        final String key;

        Bound(Object value, String key) {
            this.value = value;
            this.key = key;
        }

        /** This bound against an item: a start without key lies before every equal item, an end after. */
        int compareTo(Object itemValue, String itemKey, boolean isStart) {
            int c = compareValues(value, itemValue);
            if (c != 0) return c;
            if (key == null) return isStart ? -1 : 1;
            return Tree.KEY_ORDER.compare(key, itemKey);
        }
    }
}
