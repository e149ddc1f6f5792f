package app.overlay;

/**
 * The two transitions a {@link TransitionConfig} keys its animation entries by. A Fade starts from
 * the configured place and alpha and ends toward the entry's side; a Slide starts beyond the
 * opposite side and ends where the view stands.
 */
public enum FadeMode {
    Fade,
    Slide
}
