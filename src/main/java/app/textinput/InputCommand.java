package app.textinput;

/**
 * What a text input session is asked to do with the keyboard, in the order TextInputSession
 * reads their ordinals: start input (and show the keyboard), stop input (and hide it), show or
 * hide the keyboard.
 */
public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
