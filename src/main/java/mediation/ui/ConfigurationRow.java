/*
 * Base row for a configuration item in a list. It derives captions from the item's component
 * states, orders rows by title with numeric titles compared as numbers, and splits the item's
 * network configs into an active group and an other group for a details screen. Subclasses supply
 * the title, search placeholder and details text.
 */
package mediation.ui;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.Matchable;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import java.util.ArrayList;
import java.util.Collections;

import config.ConfigurationRepository;

import sorting.RowComparator;

public abstract class ConfigurationRow extends ListRow implements Matchable, Comparable {

  /**
   * The wrapped item whose states and network configs feed both the captions and the detail rows.
   */
  public final ConfigurationItem item;

  public ConfigurationRow(ConfigurationItem item) {
    this.item = item;
  }

  public abstract String getTitle();
  public abstract String getSearchPlaceholder(Context context);
  public abstract String getDetailsSubtitle(Context context);
  public abstract String getDetailsTitle(Context context);

  @Override
  public final boolean isCheckable() {
    return false;
  }

  @Override
  public final ArrayList getCaptions() {
    ArrayList<Caption> captions = new ArrayList<>();
    ConfigurationItem item = this.item;

    TestState sdkState = item.h();
    TestState ok = TestState.OK;

    // Each of the SDK, adapter and manifest states adds a caption only when it is not OK; an
    // all-OK item with j() or i() true yields an empty list.
    if(sdkState != ok)
    captions.add(new Caption(item.h(), Caption.Component.SDK));

    if(item.b() != ok)
    captions.add(new Caption(item.b(), Caption.Component.ADAPTER));

    if(item.e() != ok)
    captions.add(new Caption(item.e(), Caption.Component.MANIFEST));

    // When neither j() nor i() holds, an AD_LOAD caption is added as WARNING, raised to ERROR if
    // k() holds.
    if(! (item.j() || item.i() ) ) {
      sdkState = TestState.WARNING;
      if (item.k())
        sdkState = TestState.ERROR;

      captions.add(new Caption(sdkState, Caption.Component.AD_LOAD));
    }

    return captions;
  }

  // Titles compare as text when neither parses to a non-negative number, else numerically.
  @Override
  public final int compareTo(Object object) {
    ConfigurationRow configurationRow = (ConfigurationRow) object;

    String title_str_num = this.getTitle();
    Integer num = -1;
    try {
      num = Integer.parseInt(title_str_num);
    } catch (NumberFormatException e) {/*not a valid number*/}

    String configurationRow_title_str = configurationRow.getTitle();
    Integer configurationRow_num = -1;
    try {
      configurationRow_num = Integer.parseInt(configurationRow_title_str);
    } catch (NumberFormatException e) {/*not a valid number*/}

    // Mixed case: "10" against "Alpha" compares 10 with -1, so "Alpha" sorts first; "9" against
    // "10" compares 9 with 10, so "9" sorts first.
    if (num < 0 && configurationRow_num < 0) {
      return title_str_num.compareTo(configurationRow_title_str);
    }
    return num.compareTo(configurationRow_num);
  }

  @Override
  public final String getLabel() {
    return getTitle();
  }

  /**
   * Returns the active group, then the rest, each under its own header and sorted with
   * RowComparator; a group with no configs adds no header.
   */
  public ArrayList buildDetailRows(Context context, boolean is_filter_detail) {
    ArrayList rawDetailRows = new ArrayList();

    ArrayList<NetworkConfig> activeConfigs = getActiveConfigs();
    if (!activeConfigs.isEmpty()) {

      ArrayList<SelectableEntry> activeNetworkRows = new ArrayList();
      for (NetworkConfig config : activeConfigs) {
        activeNetworkRows.add(new SelectableEntry(config));
      }
      rawDetailRows.add(new SectionHeaderRow(ConfigurationRepository.getInstance().getActiveNetworksHeader()));
      Collections.sort(activeNetworkRows, new RowComparator(context, 1));
      rawDetailRows.addAll(activeNetworkRows);
    }

    ArrayList<NetworkConfig> inactiveConfigs = new ArrayList();
    // Inactive configs are those whose z() is false, the complement of getActiveConfigs.
    for (NetworkConfig config : item.g()) {
      if (!config.z()) {
        inactiveConfigs.add(config);
      }
    }
    if (!inactiveConfigs.isEmpty()) {
      ArrayList<SelectableEntry> normalNetworkRows = new ArrayList();
      for (NetworkConfig config : inactiveConfigs) {
        normalNetworkRows.add(new SelectableEntry(config));
      }
      rawDetailRows.add(new SectionHeaderRow(ConfigurationRepository.getInstance().getOtherNetworksHeader()));
      Collections.sort(normalNetworkRows, new RowComparator(context, 1));
      rawDetailRows.addAll(normalNetworkRows);
    }
    return rawDetailRows;
  }

  /**
   * Keeps the configs whose z() is true, in the order item.g() yields them.
   */
  public final ArrayList getActiveConfigs() {
    ArrayList activeConfigs = new ArrayList();
    for (NetworkConfig networkConfig : item.g()) {
      if (networkConfig.z()) {
        activeConfigs.add(networkConfig);
      }
    }
    return activeConfigs;
  }
}
