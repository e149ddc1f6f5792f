package app.mraid;

/**
 * The native features the container offers an MRAID ad: the page learns them through
 * mraid.setSupports, and URLs of an unsupported feature are refused.
 */
public final class AdConfig {

    public final boolean sms;
    public final boolean tel;
    public final boolean calendar;
    public final boolean storePicture;
    public final boolean inlineVideo;

    public AdConfig(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo) {
        this.sms = sms;
        this.tel = tel;
        this.calendar = calendar;
        this.storePicture = storePicture;
        this.inlineVideo = inlineVideo;
    }
}
