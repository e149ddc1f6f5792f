/*
 * Groups three collaborators used for crash reporting: a list of sinks, an error API and an event
 * recorder, all fixed at construction. The constructor takes the concrete implementations but
 * stores them under their interface types.
 */
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.acm.recorder.EventRecorderImpl;

import com.moloco.sdk.internal.error.api.ErrorApi;
import com.moloco.sdk.internal.error.api.ErrorApiImpl;

import java.util.List;

public final class CrashReporter implements CrashReporting {

    public final List sinks;
    public final ErrorApi errorApi;
    public final EventRecorder recorder;

    public CrashReporter(List list, ErrorApiImpl errorApi, EventRecorderImpl eventRecorder) {
        this.sinks = list;
        this.errorApi = errorApi;
        this.recorder = eventRecorder;
    }
}
