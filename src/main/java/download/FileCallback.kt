/*
 * Serves as a one- or two-purpose lambda chosen by kind. Kind 0 reports whether a File is a
 * regular file and, when it is, increments the shared Ref.IntRef counter. Any other kind takes an
 * IOException and returns Unit.
 */
package download

import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class FileCallback(
    private val state: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val file = p1 as File
                val isFile = file.isFile
                if (isFile) {
                    (state as Ref.IntRef).element++
                }
                isFile
            }
            else -> {
                p1 as IOException
                Unit
            }
        }
    }
}
