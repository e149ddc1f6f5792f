package mediation.ui;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import java.util.ArrayList;

/**
 * Row for one network of a configuration item. A network that can be test-loaded can be checked
 * (selected) for a batch test.
 */
public final class SelectableEntry extends ListRow {

  public final NetworkConfig config;

  public SelectableEntry(NetworkConfig config) {
    this.config = config;
  }

  /** The result of the network's latest test. */
  @Override
  public String getDetailText(Context context) {
    return config.q().getText(context);
  }

  /** An error caption for a missing adapter and one for a failed test. */
  @Override
  public ArrayList getCaptions() {
    ArrayList<Caption> captions = new ArrayList<>();
    if (!config.A()) {
      captions.add(new Caption(TestState.ERROR, Caption.Component.ADAPTER));
    }
    if (config.q() != TestResult.SUCCESS && config.q() != TestResult.UNTESTED) {
      captions.add(new Caption(TestState.ERROR, Caption.Component.AD_LOAD));
    }
    return captions;
  }

  /** The adapter's name in the mediation group, else its class name. */
  @Override
  public String getLabel() {
    return config.o() != null ? config.o() : config.f().d();
  }

  @Override
  public boolean isCheckable() {
    return config.z();
  }
}
