/*
 * Wraps one NetworkConfig as a list row of view type 4, distinct from headers (1) and ListRow rows
 * (3).
 */
package mediation.ui;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public final class NetworkConfigRow implements Typed {
  public final NetworkConfig config;

  public NetworkConfigRow(NetworkConfig networkConfig) {
    config = networkConfig;
  }

  @Override
  public final int getViewType() {
    return 4;
  }
}
