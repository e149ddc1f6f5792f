// Stand-in for a provider lambda that R8 merged in the Moloco SDK (an ad SDK that cannot be had
// here): one class whose instances each make one value, chosen by an index. The project's
// OrtbDefaults and the Moloco core locators wrap it in a Kotlin lazy (CommonUtils.lazyFromIndex).
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.ServicesHub;
import com.moloco.sdk.service_locator.PersistenceLocator;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.android.Android;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Makes the value for one index: at 27 a Ktor HTTP client on the Android engine, at 28 the
 * services hub and at 29 the error handler, which reports through the SDK's persistent transport
 * (CoreServiceLocator's keys). The other indices (an InMobi value at 0, and 26, CoreServiceLocator's
 * first key; the metrics library's HTTP clients come from app.callbacks2.SwitchSupplier) stand for
 * values no code in this build names; asking for one fails and says which index was asked for.
 */
public final class IndexedProvider implements Function0<Object> {

    /** Which value this provider makes. */
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 27:
                return HttpClientKt.HttpClient(Android.INSTANCE, config -> Unit.INSTANCE);
            case 28:
                return new ServicesHub();
            case 29:
                return new ErrorHandler(PersistenceLocator.getTransport());
            default:
                throw new IllegalStateException("No provider is built for index " + index);
        }
    }
}
