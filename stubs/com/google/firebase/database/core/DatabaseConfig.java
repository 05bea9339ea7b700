// Stand-in for the Firebase Realtime Database client: the database's config.
package com.google.firebase.database.core;

public class DatabaseConfig {
    /** Set at the database's first use, after which the config may not change. */
    public boolean frozen;
    /** The in-process tree is read from its file, so it is there offline too. */
    public boolean persistenceEnabled;
}
