/*
 * Holds how long a call took and the response headers it returned.
 */
package download

import kotlin.time.Duration

data class CallData(val executionTime: Duration, val headers: Map<String, List<String>>)
