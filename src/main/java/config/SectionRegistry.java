package config;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;

import java.util.LinkedHashMap;
import java.util.Map;

/** The mediation test suite's configuration items, by id, and the context its screens read. */
public final class SectionRegistry {

    /** The items under test (ad units, yield groups), in the order they were added. */
    public static final Map<String, ConfigurationItem> itemsById = new LinkedHashMap<>();

    private SectionRegistry() {
    }

    /** The application context. */
    public static Context getContext() {
        return rc.i_2.a();
    }
}
