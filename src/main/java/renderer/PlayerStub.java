package renderer;

/**
 * The player helper used from API level 35 on, where ServiceStub serves on 23 to 34.
 */
public final class PlayerStub {
}
