// Stand-in for Jetpack Compose UI's AndroidViewsHandler (an AndroidX AAR): the parent of the
// Android views a composition shows, which knows the layout node of each.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

/** Holds the view holders of a composition and maps them to their layout nodes and back. */
public class AndroidViewsHandler extends FrameLayout {

    public final HashMap<w2.f_2, e2.u_2> holderToLayoutNode = new HashMap<>();
    public final HashMap<e2.u_2, w2.f_2> layoutNodeToHolder = new HashMap<>();

    public AndroidViewsHandler(Context context) {
        super(context);
    }
}
