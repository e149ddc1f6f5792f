// Stand-in for Jetpack Compose UI's Modifier (an AndroidX AAR, not on a Maven class path). The
// app's R8-named Compose code calls it k1.m_2, which extends it. There is no layout or drawing
// here, so a modifier only keeps its settings.
package androidx.compose.ui

/** How an element is laid out and decorated: a chain of settings. */
interface Modifier {

    /** The empty modifier that chains start from. */
    companion object : k1.m_2
}

/** modifier outer followed by one setting (a name and its value). */
class ModifierSetting(val outer: Modifier, val name: String, val value: Any?) : k1.m_2

/** The value of the last setting named name in this chain, or null. */
fun Modifier.setting(name: String): Any? {
    var modifier: Modifier? = this
    while (modifier != null) {
        modifier = when (modifier) {
            is ModifierSetting -> if (modifier.name == name) return modifier.value else modifier.outer
            is q0.p0_2 -> modifier.base
            else -> null
        }
    }
    return null
}
