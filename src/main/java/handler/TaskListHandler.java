package handler;

import function.Invokable;

import io.bidmachine.protobuf.rendering.Rendering;

import java.util.List;
import java.util.function.Consumer;

/**
 * Takes the event task list of a rendering permission, or null when there is none, and hands it
 * to its consumer.
 */
public final class TaskListHandler implements Invokable {

    public final Consumer<List<Rendering.Phase.Event.Task>> consumer;

    public TaskListHandler(Consumer<List<Rendering.Phase.Event.Task>> consumer) {
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Object value) {
        consumer.accept((List<Rendering.Phase.Event.Task>) value);
    }
}
