package app.text.layout;

/**
 * An annotation on a piece of text that tells text-to-speech how to speak it.
 */
public abstract class TtsAnnotation {
}
