package analytics;

/**
 * The kinds of consent the analytics consent mode knows: ad storage, analytics storage, the use
 * of user data for ads, and ad personalization.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
