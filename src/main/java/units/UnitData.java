package units;

/**
 * The data of one ad unit.
 */
public interface UnitData {
}
