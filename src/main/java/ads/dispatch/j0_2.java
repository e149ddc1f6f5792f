package ads.dispatch;

import kotlin.jvm.functions.Function0;

/**
 * A log message of a waterfall (m0_2): kind 2, the waterfall is skipped as the cache holds enough
 * ads that pay as much; kind 3, no ad could be made for an ad unit.
 */
public final class j0_2 implements Function0<String> {

    public final m0_2 a;
    public final int b;

    public j0_2(m0_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String invoke() {
        if (b == 2) {
            return "Waterfall " + a.j + " skipped: the cache holds " + a.m + " or more " + a.d
                    + " ads that pay as much";
        }
        return "Waterfall " + a.j + ": can't create a " + a.d + " ad";
    }
}
