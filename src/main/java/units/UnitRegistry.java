package units;

/**
 * Keeps ad units; its value mapping hands a unit's UnitData on unchanged.
 */
public interface UnitRegistry {
}
