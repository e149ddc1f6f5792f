// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here): the step that follows an ad view's window visibility.
package com.inmobi.media;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class Jo {

    /**
     * Puts whether the window is now visible (View.VISIBLE) into the flow, which must be a
     * MutableStateFlow of Boolean.
     */
    @SuppressWarnings("unchecked")
    public static void a(StateFlow<?> visible, int visibility) {
        ((MutableStateFlow<Boolean>) visible).setValue(visibility == View.VISIBLE);
    }
}
