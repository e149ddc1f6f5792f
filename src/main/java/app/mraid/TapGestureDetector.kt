/*
 * A GestureDetector built with its own SingleTapListener, exposed as tapListener, with long-press
 * detection turned off.
 */
package app.mraid

import android.content.Context
import android.view.GestureDetector

internal class TapGestureDetector private constructor(
    context: Context,
    val tapListener: SingleTapListener
) : GestureDetector(context, tapListener) {

    constructor(context: Context) : this(
        context = context,
        tapListener = SingleTapListener()
    )

    init {
        setIsLongpressEnabled(false)
    }
}
