package countdown;

/** How long a countdown runs, in whole seconds. */
public final class CountdownDuration {

    public final int seconds;

    public CountdownDuration(int seconds) {
        this.seconds = seconds;
    }
}
