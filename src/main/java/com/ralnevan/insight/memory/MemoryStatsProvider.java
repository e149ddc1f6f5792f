/*
 * Reads three memory totals from an Android Debug.MemoryInfo through a static delegate. Each
 * static getter passes its argument unchanged to the held FallbackMemoryStats instance. The base
 * class returns -1 for every total, while DebugMemoryStats reads each value from the MemoryInfo.
 */
package com.ralnevan.insight.memory;

import android.os.Debug;

public final class MemoryStatsProvider {
    /**
     * Starts as DebugMemoryStats, so the getters return real values; holding a plain
     * FallbackMemoryStats here would make all three return -1.
     */
    private static FallbackMemoryStats delegate = new DebugMemoryStats();

    public static int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
        return delegate.getTotalSharedClean(memoryInfo);
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
        return delegate.getTotalSwappablePss(memoryInfo);
    }

    public static int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
        return delegate.getTotalPrivateClean(memoryInfo);
    }

    public static class FallbackMemoryStats {
        /**
         * The private constructor limits creation and subclassing to code nested in
         * MemoryStatsProvider.
         */
        private FallbackMemoryStats() {
        }

        public int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
            // -1 marks a total as unavailable, so callers should check for it before using the
            // value.
            return -1;
        }

        public int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
            return -1;
        }

        public int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
    }

    public static final class DebugMemoryStats extends FallbackMemoryStats {
        private DebugMemoryStats() {
        }


        @Override
        public final int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSharedClean();
        }

        @Override
        public final int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSwappablePss();
        }

        @Override
        public final int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalPrivateClean();
        }

    }

}
