package app.text.layout

/**
 * Annotation class to support verbatim text-to-speech.
 *
 * @property verbatim The content to be spoken when verbatim TTS is used.
 */
class VerbatimTtsAnnotation(
    val verbatim: String,
) : TtsAnnotation() {
    /**
     * Equality and hashCode depend only on the verbatim string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        if (verbatim != other.verbatim) return false
        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        return "VerbatimTtsAnnotation(verbatim=$verbatim)"
    }
}
