package loading;

import adsdk.LoadMode;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.AdLoadListener;

/**
 * One ad load: how it loads, whether the ad was displayed and whether the load finished.
 */
public final class AdLoadTask {

    public final LoadMode loadMode;
    public AdLoadListener loadListener;
    public final AtomicBoolean displayed = new AtomicBoolean();
    public final AtomicBoolean finished = new AtomicBoolean();

    public AdLoadTask(LoadMode loadMode) {
        this.loadMode = loadMode;
    }
}
