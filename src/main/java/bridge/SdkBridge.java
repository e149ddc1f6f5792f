package bridge;

import java.util.Objects;

/**
 * What is left of the game's progression and resource actions on their way to the GameAnalytics
 * partner ("ddo_game_analytics"): the partner's handlers use none of the action's values, so the
 * call keeps only its receiver, which must be there.
 */
public final class SdkBridge {

    /**
     * Checks that the partner the action was meant for exists; throws NullPointerException when
     * it is null.
     */
    public static void handle(Object partner) {
        Objects.requireNonNull(partner, "partner");
    }
}
