package am;

import java.io.IOException;

/**
 * Makes the codec adapter for one decoder: creates, configures and starts the MediaCodec that a
 * configuration describes.
 */
public interface i_2 {

    /**
     * Creates the codec named by the configuration's codec info, configures it with the
     * configuration's format, surface and crypto and starts it. A codec that fails on the way is
     * released before the error goes on.
     */
    j_2 p(j.f_2 configuration) throws IOException;
}
