// Stand-in for AndroidX Lifecycle's MutableLiveData (lifecycle-livedata-core is an AAR, not on a
// Maven class path).
package androidx.lifecycle;

/** A {@link LiveData} its owner makes and feeds itself; it starts with no value. */
public class MutableLiveData<T> extends LiveData<T> {
}
