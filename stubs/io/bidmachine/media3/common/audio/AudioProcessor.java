// Stand-in for the AudioProcessor of BidMachine's bundled media3 player (an ad SDK that cannot be
// had here): only its exception for input formats a processor cannot take.
package io.bidmachine.media3.common.audio;

import pcm.PcmFormat;

public interface AudioProcessor {

    /** Thrown by a processor's configure for an input format it cannot handle. */
    final class UnhandledAudioFormatException extends Exception {

        public final PcmFormat inputAudioFormat;

        public UnhandledAudioFormatException(PcmFormat inputAudioFormat) {
            super("Unhandled input format: " + inputAudioFormat);
            this.inputAudioFormat = inputAudioFormat;
        }
    }
}
