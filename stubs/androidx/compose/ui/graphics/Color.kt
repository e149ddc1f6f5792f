// Stand-in for Jetpack Compose UI's Color (an AndroidX AAR): an ARGB value, whose named colours
// are those of the app's R8-named p1.q_2.
package androidx.compose.ui.graphics

/** A colour, as an ARGB value. */
@JvmInline
value class Color(val value: Long) {

    companion object {
        val Black = Color(p1.q_2.b)
    }
}
