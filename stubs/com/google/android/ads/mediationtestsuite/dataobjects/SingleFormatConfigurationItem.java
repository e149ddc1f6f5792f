// Stand-in for the Mediation Test Suite's SingleFormatConfigurationItem (methods under their R8
// names): a configuration item of one ad format, known by its id.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;
import java.util.Locale;

public abstract class SingleFormatConfigurationItem extends ConfigurationItem implements Matchable {

    private final String id;
    private final AdFormat format;

    protected SingleFormatConfigurationItem(String id, AdFormat format, List<NetworkConfig> networkConfigs) {
        super(networkConfigs);
        this.id = id;
        this.format = format;
    }

    /** The item's id. */
    public String d() {
        return id;
    }

    /** The item's ad format. */
    public AdFormat m() {
        return format;
    }

    /** Matches when the id or the format's name contains the text, ignoring case. */
    @Override
    public boolean c(CharSequence query) {
        return contains(id, query) || contains(format.getDisplayString(), query);
    }

    static boolean contains(String text, CharSequence query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toString().toLowerCase(Locale.ROOT));
    }
}
