// Stand-in for the Firebase Realtime Database client: a query's spec. The app makes only default
// specs: the whole node at a path.
package com.google.firebase.database.core.view;

public class QuerySpec {
    public final String path;

    public QuerySpec(String path) {
        this.path = path;
    }

    public static QuerySpec defaultQueryAtPath(String path) {
        return new QuerySpec(path);
    }

    public boolean isDefault() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && path.equals(((QuerySpec) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
