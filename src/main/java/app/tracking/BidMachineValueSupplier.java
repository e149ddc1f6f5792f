/*
 * Supplies a value by passing a stored String and flag to BidMachine.a, and also acts as a
 * listener action whose invoke only checks the argument's type. Which constructor was used decides
 * whether get can work.
 */
package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import io.bidmachine.BidMachine;

import mediautil.ListenerAction;
import provider.Supplier;

/**
 * name holds a String or an AnalyticsRegistry, depending on the constructor. get() casts it to
 * String.
 */
public final class BidMachineValueSupplier implements ListenerAction, Supplier {
    public final int kind;
    public final Object name;
    public final boolean flag;

    public BidMachineValueSupplier(boolean flag, String name) {
        // Kind 3 has no case of its own in invoke, so objects built here take the default branch.
        this.kind = 3;
        this.flag = flag;
        this.name = name;
    }

    public BidMachineValueSupplier(int kind, AnalyticsRegistry collector, boolean flag) {
        this.kind = kind;
        this.name = collector;
        this.flag = flag;
    }
    @Override
    public final Object get() {
        // Only the String constructor makes this cast succeed; an instance holding an
        // AnalyticsRegistry throws ClassCastException here.
        return BidMachine.a((String) this.name, this.flag);
    }
    @Override
    public final void invoke(Object obj) {
        // The branches are identical, so invoke only checks that obj is an AnalyticsListener: it
        // throws ClassCastException for another type and NullPointerException for null.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
