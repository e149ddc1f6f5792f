// Stand-in for BidMachine's protobuf RenderingTaskPermission message (an ad SDK that cannot be had
// here): the server's answer on which event tasks a rendering may run.
package io.bidmachine.protobuf.rendering;

import java.util.Collections;
import java.util.List;

public final class RenderingTaskPermission {

    private final Response response;

    public RenderingTaskPermission(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    /** The permitted tasks. */
    public static final class Response {

        private final List<Rendering.Phase.Event.Task> eventTasks;

        public Response(List<Rendering.Phase.Event.Task> eventTasks) {
            this.eventTasks = Collections.unmodifiableList(eventTasks);
        }

        /** The permitted event tasks, in order; read-only. */
        public List<Rendering.Phase.Event.Task> getEventTasksList() {
            return eventTasks;
        }
    }
}
