package ve;

import java.io.IOException;

/**
 * What a load error handling policy is told about a failed load: the error (d) and how many
 * times in a row the load has failed, this time included (a).
 */
public final class t_2 {

    /** The number of consecutive failures of the load, at least 1. */
    public final int a;
    /** The error the load failed with. */
    public final IOException d;

    public t_2(IOException exception, int errorCount) {
        this.d = exception;
        this.a = errorCount;
    }
}
