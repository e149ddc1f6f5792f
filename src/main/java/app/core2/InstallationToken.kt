/*
 * Immutable value that pairs an installation id with an auth token, either of which may be null,
 * with equality and hashing over both fields.
 */
package app.core2

class InstallationToken(@JvmField val firebaseId: String?, @JvmField val authToken: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationToken) return false
        if (firebaseId != other.firebaseId) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a token with both fields null hashes to 0.
        val result = (firebaseId?.hashCode() ?: 0) * 31
        return result + (authToken?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + this.firebaseId + ", authToken=" + this.authToken + ')'
    }
}
