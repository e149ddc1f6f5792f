// Stand-in for the event recorder of the Moloco SDK's metrics library (ACM), an ad SDK that cannot
// be had here.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.AcmComponent;
import com.moloco.sdk.acm.RecordingService;

import kotlin.coroutines.Continuation;

/** Records metric events in a recording service. */
public final class EventRecorderImpl implements EventRecorder {

    public final RecordingService service;

    public EventRecorderImpl(RecordingService service) {
        this.service = service;
    }

    @Override
    public Object record(AcmComponent event, Continuation completion) {
        return service.execute(event, completion);
    }
}
