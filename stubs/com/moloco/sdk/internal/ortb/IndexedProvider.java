// Stand-in for a provider lambda that R8 merged in the Moloco SDK (an ad SDK that cannot be had
// here): one class whose instances each make one value, chosen by an index. The project's
// OrtbDefaults and the Moloco core locators wrap it in a Kotlin lazy (CommonUtils.lazyFromIndex).
package com.moloco.sdk.internal.ortb;

import kotlin.jvm.functions.Function0;

/**
 * Makes the value for one index. The values (an InMobi setting at 0, the Moloco HTTP clients,
 * parsers and error handler at 26 to 29) come from SDK code that is not in this build, so no index
 * can be made yet: asking fails and says which index was asked for.
 */
public final class IndexedProvider implements Function0<Object> {

    /** Which value this provider makes. */
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("No provider is built for index " + index);
    }
}
