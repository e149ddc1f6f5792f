/*
 * Click listener that passes the clicked view and a fixed ce_2 owner to ce_2.a when mode is 0 and
 * to ce_2.b for any other mode.
 */
package app.callbacks2;

import android.view.View;

import com.inmobi.media.ce_2;

public final class CeClickListener implements View.OnClickListener{
    public final int mode;

    public final ce_2 owner;
    public CeClickListener(ce_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> ce_2.a(owner, view);
            default -> ce_2.b(owner, view);
        }
    }
}
