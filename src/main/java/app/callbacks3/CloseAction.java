package app.callbacks3;

/**
 * What is to run when a call blocker closes; concurrent.CallBlocker takes one when it is made.
 */
public interface CloseAction {
}
