// Stand-in for the Firebase Realtime Database client: a listener's registration.
package com.google.firebase.database.core;

import c.d.b.i.a_2;

import com.google.firebase.database.core.view.QuerySpec;

public abstract class EventRegistration {
    /** Set when the app registers it. */
    public boolean userInitiated;
    public ZombieEventManager listener;

    public abstract QuerySpec getQuerySpec();

    /** A copy of it at another spec. */
    public abstract EventRegistration clone(QuerySpec spec);

    /** Hands the snapshot to the listener. */
    public abstract void deliver(a_2 snapshot);

    /** Releases it: its tracker forgets it. */
    public void zombify() {
        if (listener != null) {
            listener.onZombied(this);
        }
    }
}
