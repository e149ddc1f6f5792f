// Stand-in for Jetpack Compose UI's accessibility delegate of an Android view in a composition
// (an AndroidX AAR) under its R8 name.
package androidx.compose.ui.platform;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Makes the composition's view the accessibility parent of a view shown at a layout node (this
 * stand-in has no semantics tree to find a nearer parent in).
 */
public final class r_2 extends View.AccessibilityDelegate {

    public final e2.u_2 layoutNode;
    public final AndroidComposeView owner;
    public final View thisView;

    public r_2(e2.u_2 layoutNode, AndroidComposeView owner, View thisView) {
        this.layoutNode = layoutNode;
        this.owner = owner;
        this.thisView = thisView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setParent(thisView);
    }
}
