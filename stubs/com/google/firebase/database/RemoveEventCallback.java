// Stand-in for the Firebase Realtime Database client: the work that detaches a registration.
package com.google.firebase.database;

import com.google.firebase.database.core.EventRegistration;

public class RemoveEventCallback implements Runnable {
    public final Query query;
    public final EventRegistration registration;

    public RemoveEventCallback(Query query, EventRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.removeEventCallback(registration);
    }
}
