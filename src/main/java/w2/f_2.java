package w2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Shows an Android view inside a composition (Compose's AndroidViewHolder): the view fills it. */
public class f_2 extends ViewGroup {

    private View view;

    public f_2(Context context) {
        super(context);
    }

    public View getView() {
        return view;
    }

    /** Makes view its only child, or leaves it empty for null. */
    public void setView(View view) {
        if (view != this.view) {
            this.view = view;
            removeAllViewsInLayout();
            if (view != null) {
                addView(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (view != null) {
            view.layout(0, 0, right - left, bottom - top);
        }
    }
}
