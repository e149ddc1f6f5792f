package startup;

import com.norletor.adapter.DDOAdapter;

/**
 * An adapter whose start task (DispatchTask kind 1) sets up the app's component registry from its
 * activity, if no registry exists yet.
 */
public class StartupAdapter extends DDOAdapter {
}
