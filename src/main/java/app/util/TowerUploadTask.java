package app.util;

import cyrelio.CyreLioListener;

/**
 * Sends the records the CyreLio session keeps and, from then on, lets the session send new ones
 * as they come; the listener hears how each upload went.
 */
public final class TowerUploadTask implements Runnable {

    public final CyreLioSession session;
    public final CyreLioListener listener;

    public TowerUploadTask(CyreLioSession session, CyreLioListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        session.upload(listener);
    }
}
