// Stand-in for AndroidX RecyclerView (an AAR, not on a Maven class path): only its ViewHolder, the
// row view a list adapter binds, is used here.
package androidx.recyclerview.widget;

import android.view.View;

public class RecyclerView {

    /** Holds one row's view and the views looked up in it. */
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
