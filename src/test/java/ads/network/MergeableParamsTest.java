/*
 * Checks resolveParams. With both sides present, the override is merged into the original and the
 * original is returned. With one side null, the other comes back untouched; with both null, the
 * result is null.
 */
package ads.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MergeableParamsTest {

    /** A network's parameters: a merge appends the other's values to its own. */
    static final class Params extends AdapterParams {
        final List<String> values = new ArrayList<>();

        Params(String... values) {
            this.values.addAll(List.of(values));
        }

        @Override
        public void merge(MergeableParams other) {
            // Merging appends the other's values, so the order in network.values shows which way
            // the merge went and that the override itself is not changed.
            values.addAll(((Params) other).values);
        }
    }

    @Test
    public void overrideIsMergedIntoTheOriginalAndAMissingSideLeavesTheOther() {
        Params network = new Params("network");
        Params unit = new Params("unit");

        assertSame(network, MergeableParams.resolveParams(network, unit));
        assertEquals(List.of("network", "unit"), network.values);
        assertEquals(List.of("unit"), unit.values);

        assertSame(unit, MergeableParams.resolveParams(null, unit));
        assertSame(network, MergeableParams.resolveParams(network, null));
        assertEquals(List.of("network", "unit"), network.values);
        assertNull(MergeableParams.resolveParams(null, null));
    }
}
