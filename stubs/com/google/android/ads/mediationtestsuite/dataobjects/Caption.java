// Stand-in for the Mediation Test Suite's Caption (methods under their R8 names): the state of one
// component of a configuration, shown as a chip.
package com.google.android.ads.mediationtestsuite.dataobjects;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

public final class Caption {

    /** The part of a network's setup a caption is about. */
    public enum Component {
        SDK(R.string.gmts_component_sdk),
        ADAPTER(R.string.gmts_component_adapter),
        MANIFEST(R.string.gmts_component_manifest),
        AD_LOAD(R.string.gmts_component_ad_load);

        private final int stringResId;

        Component(int stringResId) {
            this.stringResId = stringResId;
        }

        /** The component's name (string resource). */
        public int getStringResId() {
            return stringResId;
        }
    }

    private final TestState state;
    private final Component component;

    public Caption(TestState state, Component component) {
        this.state = state;
        this.component = component;
    }

    public Component a() {
        return component;
    }

    public TestState b() {
        return state;
    }

    /** The component's version, or null: the captions made here come without one. */
    public String c() {
        return null;
    }
}
