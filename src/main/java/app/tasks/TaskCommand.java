package app.tasks;

/**
 * A command for a target: running it hands the code to the target.
 */
public final class TaskCommand implements Runnable {
    public final TaskTarget target;
    public final int code;

    public TaskCommand(TaskTarget target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        target.run(code);
    }
}
