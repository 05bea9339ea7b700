/*
 * Hands out LiveData for fixed database paths, and for any path through getResultsFor. Each
 * fixed-path getter returns its static holder once that holder has a value. Otherwise it returns a
 * new FirebaseQueryLiveData, which attaches its listener when it gains an active observer and
 * detaches it when it loses the last one.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b.n.w;

import c.d.b.i.a_2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class EducationViewModel extends w {

    /**
     * Static, so their values are shared by every instance of this view model.
     */
    public static MutableLiveData<a_2> subjects = new MutableLiveData<>();
    public static MutableLiveData<a_2> masterPrograms = new MutableLiveData<>();
    public static MutableLiveData<a_2> years = new MutableLiveData<>();
    public static MutableLiveData<a_2> extraCache = new MutableLiveData<>();

    public LiveData<a_2> getSubjects() {
        // Nothing here fills the static holders. While getValue() is null, each call builds a new
        // FirebaseQueryLiveData instead of reusing one.
        if (subjects.getValue()==null) {
            DatabaseReference query = FirebaseDatabase.getInstance().getReference("Szak\u00e1gak");
            query.keepSynced(false);
            return new FirebaseQueryLiveData(query);
        }
        return subjects;
    }

    /**
     * Never consults a holder: each call makes a new LiveData with its own registration, even for
     * the same root.
     */
    public LiveData<a_2> getResultsFor(String root) {
        DatabaseReference query = FirebaseDatabase.getInstance().getReference(root);
        query.keepSynced(false);
        return new FirebaseQueryLiveData(query);
    }

    public LiveData<a_2> getMasterPrograms() {
        if (masterPrograms.getValue()==null) {
            DatabaseReference query = FirebaseDatabase.getInstance().getReference("Mester");
            query.keepSynced(false);
            return new FirebaseQueryLiveData(query);
        }
        return masterPrograms;
    }

    public LiveData<a_2> getYears() {
        if (years.getValue()==null) {
            DatabaseReference query = FirebaseDatabase.getInstance().getReference("Year");
            query.keepSynced(false);
            return new FirebaseQueryLiveData(query);
        }
        return years;
    }
}
