// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController under its R8 name "l_2"
// (AndroidX Fragment is an AAR, not on a Maven class path).
package androidx.fragment.app;

public final class l_2 {

    private l_2() {
    }

    /** Applies the operation's end state to its view (applyContainerChanges). */
    public static void j(l1_2 operation) {
        operation.view.setVisibility(operation.finalVisibility);
    }
}
