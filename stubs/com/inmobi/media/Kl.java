// Stand-in for the InMobi SDK's VAST parser under its R8 name (an ad SDK that cannot be had here):
// it reads a VAST document with Android's XmlPullParser.
package com.inmobi.media;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callbacks2.XmlAllParseTask;
import app.callbacks2.XmlFirstParseTask;
import app.callbacks2.XmlListParseTask;
import app.callbacks2.XmlParserSupplier;
import app.callbacks2.XmlSimpleParseTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * A VAST ad as parsed: the first ad of the document, its first inline or wrapper part, the first
 * linear creative and the first companion with a resource. Each element is read by a step under an
 * R8 name, which the parser runs for each child element through the project's parse tasks; a step
 * is called with the parser on the child's start tag and leaves it on its end tag.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Kl {

    /** A media file of the linear creative. */
    public static final class MediaFile {
        public final String url;
        public final String type;
        public final int width;
        public final int height;
        public final int bitrate;

        MediaFile(String url, String type, int width, int height, int bitrate) {
            this.url = url;
            this.type = type;
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }
    }

    /** A companion ad: its size, resource (an image URL, HTML or an iframe URL) and clicks. */
    public static final class Companion {
        public final int width;
        public final int height;
        public final String resource;
        public final String clickThrough;
        public final List<String> clickTrackings;

        Companion(int width, int height, String resource, String clickThrough, List<String> clickTrackings) {
            this.width = width;
            this.height = height;
            this.resource = resource;
            this.clickThrough = clickThrough;
            this.clickTrackings = clickTrackings;
        }
    }

    public String version;
    public String adId;
    public String adSystem;
    public String adTitle;
    /** Whether the ad is a wrapper, which points at another VAST document (adTagUri). */
    public boolean wrapper;
    public String adTagUri;
    /** The linear creative's length and skip offset in milliseconds; -1 when not given. */
    public long durationMs = -1;
    public long skipOffsetMs = -1;
    public String clickThrough;
    public final List<String> impressions = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();
    public final List<String> clickTrackings = new ArrayList<>();
    public final List<String> customClicks = new ArrayList<>();
    public final List<MediaFile> mediaFiles = new ArrayList<>();
    /** Tracking URLs by event name (start, firstQuartile, complete, ...), in document order. */
    public final Map<String, List<String>> trackings = new LinkedHashMap<>();
    public Companion companion;

    /** Parses a VAST document; a malformed one throws IllegalArgumentException. */
    public static Kl parse(String xml) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(xml));
            parser.nextTag();
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Malformed VAST", e);
        }
        return (Kl) h(parser, new Kl());
    }

    /** The text of the element, trimmed. */
    public static Object a(XmlPullParser parser, Kl kl) {
        try {
            return parser.nextText().trim();
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Malformed VAST", e);
        }
    }

    /** A time element ("HH:MM:SS" or "HH:MM:SS.mmm") in milliseconds; -1 when it is not one. */
    public static Object b(XmlPullParser parser, Kl kl) {
        return time((String) a(parser, kl));
    }

    /** A MediaFile element: kept among the media files and given. */
    public static Object c(XmlPullParser parser, Kl kl) {
        String type = parser.getAttributeValue(null, "type");
        int width = number(parser, "width");
        int height = number(parser, "height");
        int bitrate = number(parser, "bitrate");
        MediaFile file = new MediaFile((String) a(parser, kl), type, width, height, bitrate);
        kl.mediaFiles.add(file);
        return file;
    }

    /** A Tracking element: its URL, kept under its event and given. */
    public static Object d(XmlPullParser parser, Kl kl) {
        String event = parser.getAttributeValue(null, "event");
        String url = (String) a(parser, kl);
        kl.trackings.computeIfAbsent(event, key -> new ArrayList<>()).add(url);
        return url;
    }

    /** A Companion element; the first one with a resource becomes the ad's companion. */
    public static Object e(XmlPullParser parser, Kl kl) {
        int width = number(parser, "width");
        int height = number(parser, "height");
        Ref.BooleanRef found = new Ref.BooleanRef();
        Ref.ObjectRef resource = new Ref.ObjectRef();
        Ref.ObjectRef click = new Ref.ObjectRef();
        ArrayList<String> clicks = new ArrayList<>();
        children(parser, new XmlAllParseTask(parser, found, kl, resource, click, clicks));
        Companion companion = new Companion(width, height, (String) resource.element, (String) click.element, clicks);
        if (found.element && kl.companion == null) {
            kl.companion = companion;
        }
        return companion;
    }

    /** A child of Linear: what it gave (duration, media files, trackings or click-through). */
    public static Object f(XmlPullParser parser, Kl kl) {
        switch (parser.getName()) {
            case "Duration":
                kl.durationMs = (Long) b(parser, kl);
                return kl.durationMs;
            case "MediaFiles":
                children(parser, new XmlParserSupplier(parser, kl, 6));
                return kl.mediaFiles;
            case "TrackingEvents":
                children(parser, new XmlParserSupplier(parser, kl, 2));
                return kl.trackings;
            case "VideoClicks":
                return g(parser, kl);
            default:
                return null;
        }
    }

    /** A VideoClicks element: its click-through URL; the trackers go to the ad. */
    public static Object g(XmlPullParser parser, Kl kl) {
        Ref.ObjectRef click = new Ref.ObjectRef();
        children(parser, new XmlListParseTask(parser, kl, (ArrayList) kl.clickTrackings, click,
                (ArrayList) kl.customClicks));
        kl.clickThrough = (String) click.element;
        return kl.clickThrough;
    }

    /** The VAST element: its first ad goes into kl, which is given. */
    public static Object h(XmlPullParser parser, Kl kl) {
        if (!"VAST".equals(parser.getName())) {
            throw new IllegalArgumentException("Not a VAST document: " + parser.getName());
        }
        kl.version = parser.getAttributeValue(null, "version");
        children(parser, new XmlSimpleParseTask(parser, kl, new Ref.BooleanRef(), 1));
        return kl;
    }

    /** A child of VAST: the first Ad is read, and errors of an empty response are kept. */
    public static Object a(XmlPullParser parser, Kl kl, Ref.BooleanRef adTaken) {
        if ("Error".equals(parser.getName())) {
            kl.errors.add((String) a(parser, kl));
        } else if ("Ad".equals(parser.getName()) && !adTaken.element) {
            adTaken.element = true;
            kl.adId = parser.getAttributeValue(null, "id");
            children(parser, new XmlFirstParseTask(parser, kl, new Ref.BooleanRef(), new Ref.BooleanRef()));
        }
        return null;
    }

    /** A child of Creatives: the Creative's first Linear and first CompanionAds are read. */
    public static Object b(XmlPullParser parser, Kl kl, Ref.BooleanRef linearTaken) {
        if ("Creative".equals(parser.getName())) {
            Ref.BooleanRef companionTaken = new Ref.BooleanRef();
            companionTaken.element = kl.companion != null;
            children(parser, new XmlFirstParseTask(parser, linearTaken, kl, companionTaken));
        }
        return null;
    }

    /** A child of Ad: the first InLine or Wrapper is read. */
    public static Object a(XmlPullParser parser, Kl kl, Ref.BooleanRef inline, Ref.BooleanRef wrapper) {
        String name = parser.getName();
        if (!inline.element && !wrapper.element && ("InLine".equals(name) || "Wrapper".equals(name))) {
            inline.element = "InLine".equals(name);
            wrapper.element = kl.wrapper = !inline.element;
            children(parser, new XmlListParseTask(parser, kl, inline, wrapper, (ArrayList) kl.impressions));
        }
        return null;
    }

    /** A child of Creative: Linear (while none was read) or CompanionAds (while none was read). */
    public static Object a(XmlPullParser parser, Ref.BooleanRef linearTaken, Kl kl, Ref.BooleanRef companionTaken) {
        if ("Linear".equals(parser.getName()) && !linearTaken.element) {
            linearTaken.element = true;
            String offset = parser.getAttributeValue(null, "skipoffset");
            kl.skipOffsetMs = offset == null ? -1 : time(offset);
            children(parser, new XmlParserSupplier(parser, kl, 0));
        } else if ("CompanionAds".equals(parser.getName()) && !companionTaken.element) {
            companionTaken.element = true;
            children(parser, new XmlParserSupplier(parser, kl, 5));
        }
        return null;
    }

    /** A child of VideoClicks: the click-through into click, trackers and custom clicks to lists. */
    public static Object a(XmlPullParser parser, Kl kl, List trackings, Ref.ObjectRef click, List customClicks) {
        switch (parser.getName()) {
            case "ClickThrough" -> click.element = a(parser, kl);
            case "ClickTracking" -> trackings.add(a(parser, kl));
            case "CustomClick" -> customClicks.add(a(parser, kl));
            default -> { }
        }
        return null;
    }

    /** A child of InLine or Wrapper; the ad tag URI is read for a wrapper only. */
    public static Object a(XmlPullParser parser, Kl kl, Ref.BooleanRef inline, Ref.BooleanRef wrapper, List impressions) {
        switch (parser.getName()) {
            case "AdSystem" -> kl.adSystem = (String) a(parser, kl);
            case "AdTitle" -> kl.adTitle = (String) a(parser, kl);
            case "Impression" -> impressions.add(a(parser, kl));
            case "Error" -> kl.errors.add((String) a(parser, kl));
            case "VASTAdTagURI" -> {
                if (wrapper.element) {
                    kl.adTagUri = (String) a(parser, kl);
                }
            }
            case "Creatives" -> children(parser, new XmlSimpleParseTask(parser, kl, new Ref.BooleanRef(), 0));
            default -> { }
        }
        return null;
    }

    /** A child of Companion: its first resource, click-through and click trackers. */
    public static Object a(XmlPullParser parser, Ref.BooleanRef found, Kl kl, Ref.ObjectRef resource,
            Ref.ObjectRef click, List clickTrackings) {
        switch (parser.getName()) {
            case "StaticResource", "HTMLResource", "IFrameResource" -> {
                if (!found.element) {
                    found.element = true;
                    resource.element = a(parser, kl);
                }
            }
            case "CompanionClickThrough" -> click.element = a(parser, kl);
            case "CompanionClickTracking" -> clickTrackings.add(a(parser, kl));
            default -> { }
        }
        return null;
    }

    /**
     * Runs step for each child element of the element the parser is on, and leaves the parser on
     * that element's end tag; a child the step does not read is skipped.
     */
    private static void children(XmlPullParser parser, Function0<?> step) {
        try {
            int depth = parser.getDepth();
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                    return;
                }
                if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                    step.invoke();
                    while (parser.getDepth() > depth + 1 || parser.getEventType() != XmlPullParser.END_TAG) {
                        if (parser.next() == XmlPullParser.END_DOCUMENT) {
                            throw new IllegalArgumentException("Malformed VAST");
                        }
                    }
                }
            }
            // The document ended before the element did.
            throw new IllegalArgumentException("Malformed VAST");
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Malformed VAST", e);
        }
    }

    private static int number(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(null, attribute);
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long time(String text) {
        String[] parts = text.trim().split(":");
        try {
            if (parts.length == 3) {
                double seconds = (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60
                        + Double.parseDouble(parts[2]);
                return Math.round(seconds * 1000);
            }
        } catch (NumberFormatException e) {
            // falls through to -1
        }
        return -1;
    }
}
