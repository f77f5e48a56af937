// Stand-in for androidx.lifecycle.MediatorLiveData under its shortened name: j is setValue.
package e.p;

import androidx.lifecycle.MediatorLiveData;

public class p<T> extends MediatorLiveData<T> {
    public void j(T value) {
        setValue(value);
    }
}
