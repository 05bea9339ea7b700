// Stand-in for the Firebase Realtime Database client: the tracker of live registrations.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.HashMap;
import java.util.List;

public class ZombieEventManager {
    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    /** Registration -> the registrations filed under it; callers lock on it. */
    public final HashMap<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();

    /** Forgets a released registration, under its own spec and, if that is not the default one, the default spec. */
    public void onZombied(EventRegistration registration) {
        synchronized (globalEventRegistrations) {
            forget(registration, registration);
            if (!registration.getQuerySpec().isDefault()) {
                forget(registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().path)), registration);
            }
        }
    }

    private void forget(EventRegistration key, EventRegistration registration) {
        List<EventRegistration> registrations = globalEventRegistrations.get(key);
        if (registrations != null) {
            registrations.removeIf(each -> each == registration);
            if (registrations.isEmpty()) {
                globalEventRegistrations.remove(key);
            }
        }
    }
}
