package app.transition

/**
 * The alpha and translation (in pixels) of a view at one end of a transition. Kotlin, as callers
 * name its arguments.
 */
data class ViewTransform(
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
)
