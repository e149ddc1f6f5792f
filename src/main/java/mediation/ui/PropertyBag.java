package mediation.ui;

import com.google.android.ads.mediationtestsuite.dataobjects.SingleFormatConfigurationItem;

/**
 * Base row for a configuration item of one ad format (an ad unit or a yield group).
 */
public abstract class PropertyBag extends ConfigurationRow {

  public PropertyBag(SingleFormatConfigurationItem item) {
    super(item);
  }
}
