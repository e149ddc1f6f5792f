/*
 * A list whose starting contents depend on kind: kind 1 holds three version-bound rule objects,
 * kind 2 one device rule, and every other kind three brand name strings. For kind 0 only, the
 * lookup and removal overrides turn away a non-null argument that is not a String, returning false
 * or -1 without searching; null, and every other kind, falls through to the normal ArrayList
 * behavior.
 */
package app.core;

import java.util.ArrayList;

import adapters.gam.ModelRule;
import app.gam.GamAdapter;
import device.DeviceRule;
import rules.ManufacturerRule;
import versioning.VersionRange;

public final class FilteredList extends ArrayList {
    /**
     * Fixed at construction; decides both the initial elements and whether lookups check the
     * argument type.
     */
    public final int kind;

    public FilteredList(int i) {
        super();
        this.kind = i;
        if (i == 1) {
            add(new ManufacturerRule(19, new VersionRange(21, 0, 0)));
            add(new ModelRule(19, new VersionRange(22, 0, 0)));
            add(new GamAdapter(21, new VersionRange(23, 0, 0)));
        } else if (i == 2) {
            add(new DeviceRule());
        } else {
            add("HUAWEI");
            add("OPPO");
            add("vivo");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null && !(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null && !(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null && !(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null && !(obj instanceof String)) {
                    return false;
                }
                return super.remove((String) obj);
            default:
                return super.remove(obj);
        }
    }
}
