// Stand-in for a logger interface of the InMobi SDK under its R8 name (an ad SDK that cannot be had
// here): the project's shared string helpers hand it a tagged message.
package com.inmobi.media;

/** Takes the SDK's log lines; the implementer decides where they go. */
public interface p9_2 {

    /** Logs one message under the tag. */
    void b(String tag, String message);
}
