package configlambdas;

import app.callbacks2.SwitchFunction2;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRequestRetryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A block that configures a Ktor HTTP client, chosen by opcode. Opcode 21 configures the Moloco
 * SDK's client (SwitchSupplier's opcode 27): failed requests are retried as Ktor's HttpRequestRetry
 * does by default (exceptions and server errors, up to 3 times), 100 ms apart (SwitchFunction2's
 * opcode 6), each retry sending the request unchanged (opcode 9).
 */
public final class ConfigBlock implements Function1<HttpClientConfig<?>, Unit> {

    public final int opcode;

    public ConfigBlock(int opcode) {
        this.opcode = opcode;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(HttpClientConfig<?> config) {
        if (opcode != 21) {
            throw new IllegalStateException("No client configuration for opcode " + opcode);
        }
        config.install(HttpRequestRetryKt.getHttpRequestRetry(), (HttpRequestRetryConfig retry) -> {
            retry.delayMillis(true, (Function2) new SwitchFunction2(6));
            retry.modifyRequest((Function2) new SwitchFunction2(9));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
