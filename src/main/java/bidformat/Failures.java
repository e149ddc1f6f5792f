package bidformat;

/**
 * Rethrows a failure that was kept as a plain object.
 */
public final class Failures {

    private Failures() {
    }

    /**
     * Throws the given Throwable as it is, checked or not, without wrapping it. It never returns:
     * a null failure throws a NullPointerException, and an object that is no Throwable a
     * ClassCastException.
     */
    public static void raise(Object failure) {
        Failures.<RuntimeException>throwUnchecked((Throwable) failure);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable failure) throws T {
        throw (T) failure;
    }
}
