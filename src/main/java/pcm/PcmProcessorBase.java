package pcm;

import io.bidmachine.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A PCM audio processor: configure says what it makes of an input format, queueInput turns a
 * buffer of that input into {@link #outputBuffer}.
 */
public abstract class PcmProcessorBase {

    /** The format of the input being queued; set by whoever feeds the processor, once configure took it. */
    public PcmFormat inputAudioFormat = PcmFormat.NOT_SET;

    /** The output of the last queueInput, ready to read (a direct buffer in native byte order). */
    public ByteBuffer outputBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * The output format for input, or {@link PcmFormat#NOT_SET} when the processor leaves such
     * input as it is.
     */
    public abstract PcmFormat configure(PcmFormat input) throws UnhandledAudioFormatException;

    /** Processes the input from its position to its limit, consuming it all. */
    public abstract void queueInput(ByteBuffer input);

    /**
     * Makes {@link #outputBuffer} an empty buffer of at least count bytes, with its limit at count,
     * reusing the current one when it is large enough, and returns it.
     */
    protected final ByteBuffer replaceOutputBuffer(int count) {
        if (outputBuffer.capacity() < count) {
            outputBuffer = ByteBuffer.allocateDirect(count).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        outputBuffer.limit(count);
        return outputBuffer;
    }
}
