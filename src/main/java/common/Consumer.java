package common;

/**
 * Takes the values a producer hands out one at a time, such as the cues a subtitle parser finds.
 */
public interface Consumer {

    void accept(Object value);
}
