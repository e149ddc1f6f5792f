package app.core;

/**
 * Stands for a platform service that is reached only through its kind; a task run on it cannot go
 * on.
 */
public final class ServiceStub {

    public final int kind;

    public ServiceStub(int kind) {
        this.kind = kind;
    }
}
