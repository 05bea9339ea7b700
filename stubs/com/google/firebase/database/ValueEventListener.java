// Stand-in for the Firebase Realtime Database client: the value listener.
package com.google.firebase.database;

import c.d.b.i.a_2;

public interface ValueEventListener {
    /** Called on the main thread with the snapshot at the listened path. */
    void onDataChange(a_2 snapshot);
}
