package config;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.SingleFormatConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import mediation.ui.ConfigurationRow;
import mediation.ui.SearchResults;
import mediation.ui.SingleFormatItem;

import sections.SectionType;

/**
 * What the mediation test suite's screens show for its items: their texts, their rows and the
 * home screen's lists.
 */
public final class ConfigurationRepository {

    private static final ConfigurationRepository instance = new ConfigurationRepository();
    private static final Settings settings = new Settings();

    /** What the user set in the suite. */
    public static final class Settings {
        /** Set once this device is registered as a test device. */
        public boolean testDeviceRegistered;
    }

    /** The home screen's lists, by type. */
    public static final class Sections {
        public final Map<SectionType, SearchResults> sectionsByKey = new EnumMap<>(SectionType.class);
    }

    private ConfigurationRepository() {
    }

    public static ConfigurationRepository getInstance() {
        return instance;
    }

    public static Settings getSettings() {
        return settings;
    }

    /** Detail text of a row whose test load failed (string resource). */
    public int getLoadFailedDetail() {
        return R.string.gmts_load_failed_detail;
    }

    /** Detail text of a row not tested yet (string resource). */
    public int getNotTestedDetail() {
        return R.string.gmts_not_tested_detail;
    }

    /** Header of the networks that can be test-loaded (string resource). */
    public int getActiveNetworksHeader() {
        return R.string.gmts_section_active_networks;
    }

    /** Header of the other networks (string resource). */
    public int getOtherNetworksHeader() {
        return R.string.gmts_section_other_networks;
    }

    /** What an empty list of the type says (string resource). */
    public int emptyMessageFor(SectionType type) {
        switch (type) {
            case FAILING:
                return R.string.gmts_empty_failing;
            case WORKING:
                return R.string.gmts_empty_working;
            default:
                return R.string.gmts_empty_search;
        }
    }

    /**
     * Whether the lists offer to register this device as a test device: AdMob apps do; Ad Manager
     * apps, the ones with yield groups, register test devices in their console.
     */
    public boolean isRegistrationEnabled() {
        for (ConfigurationItem item : SectionRegistry.itemsById.values()) {
            if (item instanceof YieldGroup) {
                return false;
            }
        }
        return true;
    }

    /** The row of an ad unit or yield group. */
    public ConfigurationRow createRow(ConfigurationItem item) {
        return new SingleFormatItem((SingleFormatConfigurationItem) item, item instanceof AdUnit ? 0 : 1);
    }

    /** Splits the items into the failing and the working list, each in the given order. */
    public Sections groupSections(Collection<ConfigurationItem> items) {
        ArrayList<ConfigurationItem> failing = new ArrayList<>();
        ArrayList<ConfigurationItem> working = new ArrayList<>();
        for (ConfigurationItem item : items) {
            (item.i() && !item.j() ? working : failing).add(item);
        }
        Sections sections = new Sections();
        sections.sectionsByKey.put(SectionType.FAILING, new SearchResults(failing, SectionType.FAILING, R.string.gmts_section_failing));
        sections.sectionsByKey.put(SectionType.WORKING, new SearchResults(working, SectionType.WORKING, R.string.gmts_section_working));
        return sections;
    }
}
