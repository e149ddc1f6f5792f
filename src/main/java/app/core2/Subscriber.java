package app.core2;

/**
 * A part of the app that follows the app's sessions (Firebase Sessions' subscriber); a
 * dependency.Dependency holds it once it has registered.
 */
public interface Subscriber {
}
