// Stand-in for Coil's coil.target.GenericViewTarget: a request target that shows its image in a
// view. Only the view it draws into is needed here.
package coil.target;

import android.view.View;

/** A request target backed by a view. */
public abstract class GenericViewTarget<T extends View> {

    /** The view the loaded image is shown in. */
    public abstract T getView();
}
