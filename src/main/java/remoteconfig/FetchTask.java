package remoteconfig;

import androidx.emoji2.text.v_2;

import java.util.concurrent.Callable;

/**
 * Config work run on the config's executor, chosen by kind. Kind 0 keeps the fetch settings
 * (v_2: b the connection timeout, c the least time between fetches, both in s). No other kind
 * is used.
 */
public final class FetchTask implements Callable<Void> {

    public final int kind;
    public final RemoteConfig config;
    public final v_2 settings;

    public FetchTask(int kind, RemoteConfig config, v_2 settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind != 0) {
            throw new IllegalStateException("No config task of kind " + kind);
        }
        config.fetchClient.metadata.setConfigSettings(settings.b, settings.c);
        return null;
    }
}
