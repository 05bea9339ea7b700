// Stand-in for the Firebase Realtime Database client: a snapshot of one node of the JSON tree.
// Its shrunk name, c.d.b.i.a_2, extends it; every snapshot made here is an a_2.
package com.google.firebase.database;

import c.d.b.i.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final String key;
    /** A Map of child keys to nodes (in key order), a String, Long, Double or Boolean; null if absent. */
    public final Object node;

    public DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** The node at path below this one, "/" separating the keys; its value is null if absent. */
    public DataSnapshot child(String path) {
        String childKey = key;
        Object current = node;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                childKey = segment;
                current = current instanceof Map ? ((Map<?, ?>) current).get(segment) : null;
            }
        }
        return new a_2(childKey, current);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new a_2((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return node;
    }
}
