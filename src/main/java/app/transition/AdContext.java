package app.transition;

/**
 * The context an ad is made in; each ad keeps the one it was made with.
 */
public class AdContext {
}
