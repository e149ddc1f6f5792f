package config;

/**
 * Names of remote config values and of the fields inside them.
 */
public final class RemoteConfigKeys {
    /**
     * Remote config value holding the dialog shown at startup (startup mode 3), as JSON: "url",
     * "title", "content" and the fields named below.
     */
    public static final String DIALOG_CONFIG = "dialog_config";
    /** Fields of the dialog JSON: the confirm and cancel button texts, and whether back cancels. */
    public static final String DIALOG_CONFIRM_TEXT = "confirm_text";
    public static final String DIALOG_CANCEL_TEXT = "cancel_text";
    public static final String DIALOG_CANCELABLE = "cancelable";

    private RemoteConfigKeys() {
    }
}
