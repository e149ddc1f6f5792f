package rows;

import mediation.ui.Typed;

/**
 * The test suite's list row asking to register this device as a test device; view type 2.
 */
public final class TestDeviceNoticeRow implements Typed {

    @Override
    public int getViewType() {
        return 2;
    }
}
