// Stand-in for the Firebase Realtime Database client: a value listener's registration.
package com.google.firebase.database.core;

import c.d.b.i.a_2;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.Objects;

public class ValueEventRegistration extends EventRegistration {
    public final Repo repo;
    public final ValueEventListener eventListener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener eventListener, QuerySpec spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public EventRegistration clone(QuerySpec spec) {
        return new ValueEventRegistration(repo, eventListener, spec);
    }

    /**
     * Calls onDataChange directly; this stub has no cancel path, whereas Firebase's value
     * registration also passes errors to the listener's onCancelled.
     */
    @Override
    public void deliver(a_2 snapshot) {
        eventListener.onDataChange(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueEventRegistration)) {
            return false;
        }
        ValueEventRegistration other = (ValueEventRegistration) o;
        return repo == other.repo && eventListener.equals(other.eventListener) && spec.equals(other.spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(repo), eventListener, spec);
    }
}
