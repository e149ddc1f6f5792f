/*
 * Holds an optional error message and an optional selector function; both are nullable.
 */
package app.util

data class HandleCodeResult(val errorMessage: String?, val deleteSelector: Function1<*, *>?)
