// Stand-in for androidx.lifecycle.MutableLiveData under its shortened name: j is setValue, k postValue,
// d getValue.
package e.p;

import androidx.lifecycle.MutableLiveData;

public class r<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }
}
