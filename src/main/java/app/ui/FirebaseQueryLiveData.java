package app.ui;

import android.util.Log;

import androidx.lifecycle.LiveData;

import c.d.b.i.a_2;
import c.d.b.i.o.p0;
import c.d.b.i.o.t0;
import c.d.b.i.o.x0.k;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * onActive() and onInactive() each build a new p0 from the same query and the one final listener.
 * onInactive() finds what onActive() stored only through p0 equality.
 */
public class FirebaseQueryLiveData extends LiveData<a_2> {

    public final QueryListener listener = new QueryListener();
    public final c.d.b.i.j query;

    public FirebaseQueryLiveData(c.d.b.i.d_2 query) {
        this.query = query;
    }

    @Override
    public void onActive() {
        Log.d("FirebaseQueryLiveData", "onActive");
        c.d.b.i.j ref = query;
        QueryListener eventListener = listener;
        p0 registration = new p0(ref.a, eventListener, ref.a());
        t0 registry = t0.b;
        // keep track of the registration before attaching it
        synchronized (registry.a) {
            // Every read and write of registry.a happens under its own lock.
            List<c.d.b.i.o.j> registrations = registry.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registry.a.put(registration, registrations);
            }
            registrations.add(registration);
            // When e().c() is false, the registration is also filed under a copy key, so a lookup
            // by either key finds it.
            if (!registration.e().c()) {
                c.d.b.i.o.j copy = registration.a(k.a(registration.e().a));
                List<c.d.b.i.o.j> copyRegistrations = registry.a.get(copy);
                if (copyRegistrations == null) {
                    copyRegistrations = new ArrayList<>();
                    registry.a.put(copy, copyRegistrations);
                }
                copyRegistrations.add(registration);
            }
            // These fields are set inside the lock, before the event is posted to ref.a.
            registration.c_4 = true;
            registration.b = registry;
        }
        ref.a.l(new c.d.b.i.i(ref, registration));
    }

    @Override
    public void onInactive() {
        Log.d("FirebaseQueryLiveData", "onInactive");
        c.d.b.i.j ref = query;
        QueryListener eventListener = listener;
        if (eventListener == null) {
            throw new NullPointerException("listener must not be null");
        }
        p0 registration = new p0(ref.a, eventListener, ref.a());
        t0 registry = t0.b;
        // release the tracked registrations before detaching
        synchronized (registry.a) {
            List<c.d.b.i.o.j> registrations = registry.a.get(registration);
            if (registrations != null && !registrations.isEmpty()) {
                if (registration.e().c()) {
                    HashSet<Object> seen = new HashSet<>();
                    int size = registrations.size();
                    // Walks from the end and calls i() once per distinct e() value, so duplicates
                    // are released once.
                    while (--size >= 0) {
                        c.d.b.i.o.j current = registrations.get(size);
                        if (!seen.contains(current.e())) {
                            seen.add(current.e());
                            current.i();
                        }
                    }
                } else {
                    // Otherwise only the first entry is released. g() never removes entries from
                    // the lists.
                    registrations.get(0).i();
                }
            }
        }
        ref.a.l(new c.d.b.i.h(ref, registration));
    }

    public class QueryListener implements c.d.b.i.k{
        @Override
        public void onDataChange(a_2 snapshot) {
            setValue(snapshot);
        }
    }
}
