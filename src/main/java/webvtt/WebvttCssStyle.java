package webvtt;

import java.util.Set;

/**
 * A style of a WebVTT STYLE block: the cue parts its "::cue(...)" selector names (all empty for
 * plain "::cue", which styles whole cues) and the values it sets. The on/off values (linethrough,
 * underline, bold, italic) are 1 for on and -1 when not set; fontSizeUnit is 1 px, 2 em, 3 % or
 * -1; rubyPosition 1 over, 2 under or -1.
 */
public final class WebvttCssStyle {

    public String targetId;
    public String targetTag;
    public Set<String> targetClasses;
    public String targetVoice;

    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int linethrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public float fontSize;
    public int rubyPosition;
    public boolean combineUpright;

    /**
     * How well the selector matches a cue part, 0 for not at all: every part the selector names
     * must match, and the more it names the higher the score (an id counts most, then the voice and
     * each class, then the tag). A plain "::cue" matches only the whole cue (an empty tag), with 1.
     */
    public int getSpecificityScore(String id, String tag, Set<String> classes, String voice) {
        if (targetId.isEmpty() && targetTag.isEmpty() && targetClasses.isEmpty() && targetVoice.isEmpty()) {
            return tag.isEmpty() ? 1 : 0;
        }
        int score = 0;
        score = addMatch(score, targetId, id, 0x40000000);
        score = addMatch(score, targetTag, tag, 2);
        score = addMatch(score, targetVoice, voice, 4);
        if (score == -1 || !classes.containsAll(targetClasses)) {
            return 0;
        }
        return score + targetClasses.size() * 4;
    }

    /** Adds points when the selector part matches, -1 when it is set and does not match. */
    private static int addMatch(int score, String target, String actual, int points) {
        if (target.isEmpty() || score == -1) {
            return score;
        }
        return target.equals(actual) ? score + points : -1;
    }
}
