/*
 * Holds one session id as an immutable value; being a data class, its equality, hash and text all
 * come from sessionId.
 */
package dependency

data class SessionDetails(val sessionId: String)
