// Stand-in for the Firebase Realtime Database client: the repo, holding the whole tree, read once
// from a JSON file, and the registrations listening to it.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import c.d.b.i.a_2;

import com.google.firebase.database.DatabaseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Repo {
    public final Object root;
    public final List<EventRegistration> registrations = new ArrayList<>();
    public final Handler mainThread = new Handler(Looper.getMainLooper());

    public Repo(String file) {
        if (file == null) {
            throw new DatabaseException("No database file: set the system property felvi.database");
        }
        try {
            root = node(new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue());
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read the database file " + file + ": " + e.getMessage());
        }
    }

    /** Runs work for the repo. */
    public void scheduleNow(Runnable work) {
        work.run();
    }

    /** Adds a registration; its listener gets the snapshot at its path on the main thread. */
    public void addEventCallback(final EventRegistration registration) {
        registrations.add(registration);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (registrations.contains(registration)) {
                    registration.deliver(new a_2(null, root).a(registration.getQuerySpec().path));
                }
            }
        });
    }

    public void removeEventCallback(EventRegistration registration) {
        registrations.remove(registration);
    }

    /** A JSON value as a node: objects and arrays become maps in the database's key order. */
    static Object node(Object json) throws JSONException {
        if (json instanceof JSONObject || json instanceof JSONArray) {
            Map<String, Object> children = new TreeMap<>(Repo::compareKeys);
            if (json instanceof JSONObject) {
                JSONObject object = (JSONObject) json;
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    put(children, key, node(object.get(key)));
                }
            } else {
                JSONArray array = (JSONArray) json;
                for (int index = 0; index < array.length(); index++) {
                    put(children, String.valueOf(index), node(array.get(index)));
                }
            }
            return children.isEmpty() ? null : children;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static void put(Map<String, Object> children, String key, Object node) {
        if (node != null) {
            children.put(key, node);
        }
    }

    /** Keys that are 32-bit integers come first, in numeric order; then the others as strings. */
    static int compareKeys(String a, String b) {
        Integer x = integerKey(a);
        Integer y = integerKey(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer integerKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
