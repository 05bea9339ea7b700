package b.n;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData under its shrunk name: d is getValue.
 */
public class o<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }
}
