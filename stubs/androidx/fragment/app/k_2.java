// Stand-in for AndroidX Fragment's SpecialEffectsInfo under its R8 name "k_2" (AndroidX Fragment
// is an AAR, not on a Maven class path): a transition or animation run for an operation.
package androidx.fragment.app;

public class k_2 {

    public volatile boolean completed;

    /** Marks the effect complete. */
    public void a() {
        completed = true;
    }
}
