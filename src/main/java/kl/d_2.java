package kl;

import android.media.AudioAttributes;

/**
 * The audio attributes of a playback: content type, flags, usage, who may capture the audio and
 * how it may be spatialized. a() turns them into the platform's AudioAttributes, made once.
 */
public final class d_2 {

    private final int contentType;
    private final int flags;
    private final int usage;
    private final int allowedCapturePolicy;
    private final int spatializationBehavior;

    private AudioAttributesV21 platformAttributes;

    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy,
            int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    /**
     * The platform attributes for these values, built on the first call. The capture policy is
     * passed from API 29 and the spatialization behavior from API 32, the levels that know them.
     */
    public synchronized AudioAttributesV21 a() {
        if (platformAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage);
            if (nl.x_2.a_4 >= 29) {
                builder.setAllowedCapturePolicy(allowedCapturePolicy);
            }
            if (nl.x_2.a_4 >= 32) {
                builder.setSpatializationBehavior(spatializationBehavior);
            }
            platformAttributes = new AudioAttributesV21(builder.build());
        }
        return platformAttributes;
    }

    /** Holds the platform's AudioAttributes built from a d_2. */
    public static final class AudioAttributesV21 {

        /** The platform attributes. */
        public final AudioAttributes a_4;

        AudioAttributesV21(AudioAttributes audioAttributes) {
            this.a_4 = audioAttributes;
        }
    }
}
