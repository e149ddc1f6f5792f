package app.textinput;

/**
 * The platform side of text input: what a text field's session with the keyboard runs on. The
 * session takes its commands from its own queue, so this type asks for nothing more.
 */
public interface InputService {
}
