package app.mediacache;

import app.cache.DiskStats;

import kotlin.jvm.functions.Function0;

/**
 * A media cache log message about the cache's state, made when the log asks for it. Kind 8: no
 * eviction policy fits the disk usage, so cleanup is skipped.
 */
public final class ManagerStateMessage implements Function0<String> {

    private final DiskStats usage;
    private final int kind;

    public ManagerStateMessage(DiskStats usage, int kind) {
        this.usage = usage;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        if (kind == 8) {
            return "Cleanup is skipped: no eviction policy fits the disk usage " + usage;
        }
        throw new IllegalStateException("Unknown message kind " + kind);
    }
}
