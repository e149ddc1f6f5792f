package zg;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers under an R8 name.
 */
public final class z1_2 {

    private z1_2() {
    }

    /** BidMachine's own preferences. */
    public static SharedPreferences Q0(Context context) {
        return context.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE);
    }
}
