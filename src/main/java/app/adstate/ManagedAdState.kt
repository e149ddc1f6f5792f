/*
 * An AdState that creates one AdStateScope bound to itself the first time scope is read.
 */
package app.adstate

import concurrency.CoroutineDispatchers

class ManagedAdState(parent: String, private val dispatchers: CoroutineDispatchers) : AdState(parent) {

    val scope by lazy(LazyThreadSafetyMode.PUBLICATION) { AdStateScope(this, dispatchers) }
}
