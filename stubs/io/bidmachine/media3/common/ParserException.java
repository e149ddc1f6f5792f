// Stand-in for the ParserException of BidMachine's bundled media3 player (an ad SDK that cannot be
// had here): media data that could not be parsed.
package io.bidmachine.media3.common;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
