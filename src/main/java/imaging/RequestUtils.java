package imaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.target.GenericViewTarget;
import image.LoadRequest;

/** Values derived from a {@link LoadRequest}. */
public final class RequestUtils {

    private RequestUtils() {}

    /**
     * Whether the decoded image may differ from the requested size. Automatic precision allows it
     * only for an image view target, which scales the image itself.
     */
    public static boolean allowInexactSize(LoadRequest request) {
        switch (request.precision) {
            case LoadRequest.PRECISION_EXACT:
                return false;
            case LoadRequest.PRECISION_INEXACT:
                return true;
            default:
                Object target = request.target;
                return target instanceof GenericViewTarget<?>
                        && ((GenericViewTarget<?>) target).getView() instanceof ImageView;
        }
    }

    /**
     * Picks one of a request's drawables: the drawable if set, else the resource if an id is set
     * (0 meaning none), else the loader's default.
     */
    public static Drawable resolveDrawable(
            LoadRequest request, Integer resId, Drawable drawable, Drawable defaultDrawable) {
        if (drawable != null) {
            return drawable;
        }
        if (resId != null) {
            return resId == 0 ? null : request.context.getDrawable(resId);
        }
        return defaultDrawable;
    }
}
