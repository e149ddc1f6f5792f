// Stand-in for AndroidX Fragment's FragmentManagerViewModel under its R8 name "t0_2" (AndroidX
// Fragment is an AAR, not on a Maven class path).
package androidx.fragment.app;

import androidx.lifecycle.a1_2;

/** The view model that keeps a fragment manager's retained state. */
public class t0_2 extends a1_2 {

    /** Whether the state is retained across configuration changes without being asked to. */
    private final boolean stateAutomaticallyRetained;

    public t0_2(boolean stateAutomaticallyRetained) {
        this.stateAutomaticallyRetained = stateAutomaticallyRetained;
    }
}
