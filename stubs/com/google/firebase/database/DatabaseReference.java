// Stand-in for the Firebase Realtime Database client: a reference to a path.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

public class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, String path) {
        super(repo, path);
    }

    /** The in-process tree is always in sync, so there is nothing to keep. */
    public void keepSynced(boolean keepSynced) {
    }
}
