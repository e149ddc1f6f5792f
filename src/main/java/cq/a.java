package cq;

import java.util.concurrent.Executor;

/**
 * An executor source that holds its executor.
 */
public final class a implements c_2 {

    public final Executor a;

    public a(Executor a) {
        this.a = a;
    }
}
