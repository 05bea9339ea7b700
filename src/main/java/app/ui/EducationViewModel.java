package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b.n.w;

import c.d.b.i.a_2;
import c.d.b.i.d_2;

public class EducationViewModel extends w {

    /**
     * Static, so these holders are shared by every instance of this view model.
     */
    public static MutableLiveData<a_2> subjects = new MutableLiveData<>();
    public static MutableLiveData<a_2> masterPrograms = new MutableLiveData<>();
    public static MutableLiveData<a_2> years = new MutableLiveData<>();
    public static MutableLiveData<a_2> extraCache = new MutableLiveData<>();

    public LiveData<a_2> getSubjects() {
        // Nothing here fills the static holders. While getValue() is null, each call builds a new
        // FirebaseQueryLiveData instead of reusing one.
        if (subjects.getValue()==null) {
            d_2 query = c.d.b.i.f.a().b("Szak\u00e1gak");
            query.b(false);
            return new FirebaseQueryLiveData(query);
        }
        return subjects;
    }

    /**
     * Never cached. Every call wraps a fresh query for root.
     */
    public LiveData<a_2> getResultsFor(String root) {
        d_2 query = c.d.b.i.f.a().b(root);
        query.b(false);
        return new FirebaseQueryLiveData(query);
    }

    public LiveData<a_2> getMasterPrograms() {
        if (masterPrograms.getValue()==null) {
            d_2 query = c.d.b.i.f.a().b("Mester");
            query.b(false);
            return new FirebaseQueryLiveData(query);
        }
        return masterPrograms;
    }

    public LiveData<a_2> getYears() {
        if (years.getValue()==null) {
            d_2 query = c.d.b.i.f.a().b("Year");
            query.b(false);
            return new FirebaseQueryLiveData(query);
        }
        return years;
    }
}
