// Stand-in for Jetpack Compose UI's Alignment (an AndroidX AAR): the app's R8-named k1.a.
package androidx.compose.ui

/** Where an element sits in its box. */
typealias Alignment = k1.a
