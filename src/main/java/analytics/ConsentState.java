package analytics;

/**
 * Whether the user granted or denied one kind of consent (a ConsentType).
 */
public enum ConsentState {
    GRANTED,
    DENIED
}
