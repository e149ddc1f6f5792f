// Stand-in for Jetpack Compose UI's ComposeView (an AndroidX AAR): a FrameLayout whose content is a
// composition; the Android views the content makes go in it. Leaving its window ends the composition.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function2;

import z0.ComposerImpl;

/** A view that shows a composition. */
public class ComposeView extends FrameLayout {

    /** The composition of the content, or null before setContent. */
    public ComposerImpl composer;

    public ComposeView(Context context) {
        super(context);
    }

    /** Shows content (a composable taking the composer and the changed bits) instead of what it showed. */
    public void setContent(Function2<Object, Object, ?> content) {
        disposeComposition();
        composer = new ComposerImpl(getContext(), this);
        composer.compose(content);
    }

    /** Ends the composition. */
    public void disposeComposition() {
        if (composer != null) {
            composer.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }
}
