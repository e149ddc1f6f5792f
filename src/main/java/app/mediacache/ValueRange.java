package app.mediacache;

/**
 * One part of a cached file's keep score: a value (age, size, ping time in ms or bytes) scored
 * against a limit, worth up to weight. The eviction job also reads limit and weight directly to
 * score use counts, which count the other way.
 */
public final class ValueRange {

    public final long limit;
    public final double weight;

    public ValueRange(long limit, double weight) {
        this.limit = limit;
        this.weight = weight;
    }

    /**
     * weight for a value of 0, falling in a straight line to 0 at limit and beyond; 0 when limit
     * is 0. With limit 100 and weight 0.4, a value of 25 scores 0.3.
     */
    public double invoke(long value) {
        if (limit == 0L) {
            return 0.0;
        }
        double share = Math.min(Math.max((double) value / limit, 0.0), 1.0);
        return weight * (1.0 - share);
    }
}
