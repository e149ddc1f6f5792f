package app.core;

import android.util.Log;

import app.analytics.AnalyticsStore;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the super properties that the analytics store keeps into the preset property manager.
 */
public final class Pipeline {

    /**
     * Suspending: reads the JSON object the store keeps under key and puts each of its properties
     * into the super properties of the preset property manager (made if there is none yet),
     * leaving out those on the disable list; gives those super properties. Nothing stored, or text
     * that is no JSON object, adds nothing. Its state between the steps is a SuspendContinuation.
     */
    public Object process(AnalyticsStore store, String key, Continuation completion) {
        SuspendContinuation state;
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (SuspendContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SuspendContinuation(this, completion);
        }
        Object text;
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            synchronized (PresetPropManager.class) {
                if (PresetPropManager.instance == null) {
                    PresetPropManager.instance = new PresetPropManager();
                }
            }
            state.request = store;
            state.cache = PresetPropManager.instance;
            state.holder = state.cache.superProperties;
            state.key = key;
            state.label = 1;
            text = store.readString(key, state);
            if (text == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return text;
            }
        } else {
            ResultKt.throwOnFailure(state.result);
            text = state.result;
        }
        String value = (String) text;
        if (!value.trim().isEmpty()) {
            try {
                JSONObject stored = new JSONObject(value);
                for (Iterator<String> names = stored.keys(); names.hasNext(); ) {
                    String name = names.next();
                    PresetPropManager.putIfAllowed(name, stored.opt(name), state.holder);
                }
            } catch (JSONException e) {
                Log.w("Pipeline", "Stored super properties under " + state.key + " are not a JSON object", e);
            }
        }
        return state.holder;
    }
}
