/*
 * Turns a rendering task-permission request's outcome into one call of the wrapped function,
 * passing either a list of event tasks or null. A failure and a success without a response or task
 * list both pass null, so the receiver cannot tell them apart.
 */
package app.rendering;

import collection.ListUtils;

import kotlin.jvm.functions.Function1;

import handler.TaskListHandler;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;

import java.util.ArrayList;
import java.util.List;

import network.request.ErrorResult;
import network.request.RequestCallback;

public final class PermissionCallback implements RequestCallback {
    public final Function1 callback;

    public PermissionCallback(TaskListHandler handler) {
        this.callback = handler;
    }

    @Override
    public final void onFailure(ErrorResult errorResult) {
        callback.invoke(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        RenderingTaskPermission renderingTaskPermission = (RenderingTaskPermission) obj;
        RenderingTaskPermission.Response response;
        List<Rendering.Phase.Event.Task> eventTasksList;
        ArrayList arrayList = null;
        // Short-circuits at the first null link, leaving arrayList null, so a partial response
        // never reaches toArrayList.
        if (!(renderingTaskPermission == null || (response = renderingTaskPermission.getResponse()) == null ||
                (eventTasksList = response.getEventTasksList()) == null)) {
            arrayList = ListUtils.toArrayList(eventTasksList);
        }
        this.callback.invoke(arrayList);
    }
}
