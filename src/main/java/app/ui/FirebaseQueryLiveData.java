package app.ui;

import android.util.Log;

import androidx.lifecycle.LiveData;

import c.d.b.i.a_2;

import com.google.firebase.database.AddEventCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.RemoveEventCallback;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * onActive() and onInactive() each build a new ValueEventRegistration from the same query and the
 * one final listener. onInactive() finds what onActive() stored only through their equality.
 */
public class FirebaseQueryLiveData extends LiveData<a_2> {

    public final QueryListener listener = new QueryListener();
    public final Query query;

    public FirebaseQueryLiveData(DatabaseReference query) {
        this.query = query;
    }

    @Override
    public void onActive() {
        Log.d("FirebaseQueryLiveData", "onActive");
        QueryListener eventListener = listener;
        ValueEventRegistration registration = new ValueEventRegistration(query.repo, eventListener, query.getSpec());
        ZombieEventManager registry = ZombieEventManager.defaultInstance;
        // keep track of the registration before attaching it
        synchronized (registry.globalEventRegistrations) {
            // Every read and write of that map happens under its own lock.
            List<EventRegistration> registrations = registry.globalEventRegistrations.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registry.globalEventRegistrations.put(registration, registrations);
            }
            registrations.add(registration);
            // When the spec is not the default one, the registration is also filed under a copy key,
            // so a lookup by either key finds it.
            if (!registration.getQuerySpec().isDefault()) {
                EventRegistration copy = registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().path));
                List<EventRegistration> copyRegistrations = registry.globalEventRegistrations.get(copy);
                if (copyRegistrations == null) {
                    copyRegistrations = new ArrayList<>();
                    registry.globalEventRegistrations.put(copy, copyRegistrations);
                }
                copyRegistrations.add(registration);
            }
            // These fields are set inside the lock, before the event is posted to query.repo.
            registration.userInitiated = true;
            registration.listener = registry;
        }
        query.repo.scheduleNow(new AddEventCallback(query, registration));
    }

    @Override
    public void onInactive() {
        Log.d("FirebaseQueryLiveData", "onInactive");
        QueryListener eventListener = listener;
        if (eventListener == null) {
            throw new NullPointerException("listener must not be null");
        }
        ValueEventRegistration registration = new ValueEventRegistration(query.repo, eventListener, query.getSpec());
        ZombieEventManager registry = ZombieEventManager.defaultInstance;
        // release the tracked registrations before detaching
        synchronized (registry.globalEventRegistrations) {
            List<EventRegistration> registrations = registry.globalEventRegistrations.get(registration);
            if (registrations != null && !registrations.isEmpty()) {
                if (registration.getQuerySpec().isDefault()) {
                    HashSet<Object> seen = new HashSet<>();
                    int size = registrations.size();
                    // Walks from the end and calls zombify() once per distinct spec, so duplicates
                    // are released once.
                    while (--size >= 0) {
                        EventRegistration current = registrations.get(size);
                        if (!seen.contains(current.getQuerySpec())) {
                            seen.add(current.getQuerySpec());
                            current.zombify();
                        }
                    }
                } else {
                    // Otherwise only the first entry is released.
                    registrations.get(0).zombify();
                }
            }
        }
        query.repo.scheduleNow(new RemoveEventCallback(query, registration));
    }

    public class QueryListener implements ValueEventListener {
        @Override
        public void onDataChange(a_2 snapshot) {
            setValue(snapshot);
        }
    }
}
