package util

import android.view.View
import android.view.ViewTreeObserver

/**
 * Takes listener off view's tree observer, when that observer is still alive (a dead one throws).
 * Kotlin, as callers import it as a function.
 */
fun removePreDrawListener(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
    val observer = view.viewTreeObserver
    if (observer.isAlive) {
        observer.removeOnPreDrawListener(listener)
    }
}
