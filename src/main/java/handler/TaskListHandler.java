package handler;

import kotlin.jvm.functions.Function1;

import io.bidmachine.protobuf.rendering.Rendering;

import java.util.List;
import java.util.function.Consumer;

/**
 * Takes the event task list of a rendering permission, or null when there is none, and hands it
 * to its consumer.
 */
public final class TaskListHandler implements Function1<Object, Object> {

    public final Consumer<List<Rendering.Phase.Event.Task>> consumer;

    public TaskListHandler(Consumer<List<Rendering.Phase.Event.Task>> consumer) {
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        consumer.accept((List<Rendering.Phase.Event.Task>) value);
        return null;
    }
}
