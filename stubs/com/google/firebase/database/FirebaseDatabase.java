// Stand-in for the Firebase Realtime Database client, which is not served: one in-process database
// over the JSON tree in the file that the system property "felvi.database" names.
package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    /** The instance getInstance() hands out; null until the first call. */
    public static FirebaseDatabase instance;

    /** The repo, created at first use; null before. */
    public Repo repo;
    /** The config; frozen at first use. */
    public final DatabaseConfig config = new DatabaseConfig();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to path; the first call puts the database in use. */
    public synchronized DatabaseReference getReference(String path) {
        if (repo == null) {
            config.frozen = true;
            repo = new Repo(System.getProperty("felvi.database"));
        }
        return new DatabaseReference(repo, path);
    }
}
