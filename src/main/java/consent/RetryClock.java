package consent;

/**
 * The time the consent retry goes by, in ms since the epoch.
 */
public interface RetryClock {

    long currentTimeMillis();
}
