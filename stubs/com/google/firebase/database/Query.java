// Stand-in for the Firebase Realtime Database client: a query, here always the whole node at a path.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class Query {
    public final Repo repo;
    public final String path;

    public Query(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public QuerySpec getSpec() {
        return QuerySpec.defaultQueryAtPath(path);
    }
}
