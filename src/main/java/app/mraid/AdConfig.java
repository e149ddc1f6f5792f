package app.mraid;

/**
 * Which MRAID device features an ad may use: sending an SMS, calling, adding a calendar event,
 * storing a picture and playing video inline. MraidController passes them to mraid.js, and the
 * URL check refuses sms:, tel:, calendar: and storePicture: URLs whose feature is off.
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
