package trimming;

import stacktrace.StackTraceTrimmer;

/**
 * The trimmer used when the others leave a trace too long. Kind 1, the only one made, cuts the
 * middle out: a trace longer than limit keeps its first limit - limit / 2 and its last limit / 2
 * frames, where the failing call and the thread's entry point are.
 */
public final class FallbackTrimmer implements StackTraceTrimmer {

    public final int limit;
    public final int kind;

    public FallbackTrimmer(int limit, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown trimmer kind " + kind);
        }
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= limit) {
            return elements;
        }
        int back = limit / 2;
        int front = limit - back;
        StackTraceElement[] trimmed = new StackTraceElement[limit];
        System.arraycopy(elements, 0, trimmed, 0, front);
        System.arraycopy(elements, elements.length - back, trimmed, front, back);
        return trimmed;
    }
}
