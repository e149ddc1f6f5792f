package app.tasks;

/**
 * Carries out the commands it is sent, each named by a code.
 */
public interface TaskTarget {

    void run(int code);
}
