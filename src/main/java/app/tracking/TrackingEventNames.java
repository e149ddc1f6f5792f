/*
 * Static string helpers. concatWithCount builds SQL text for DroppedEventTask, and the others map
 * small integer codes to event names, load modes and click actions. The mappings differ in how
 * they handle an unknown code. eventLabel, streamOrPreload and clickActionType return the literal
 * text "null", while eventName and redirectOrCopy throw NullPointerException.
 */
package app.tracking;

public abstract class TrackingEventNames {
    public static String concatWithCount(
        String prefix,
        long count,
        String suffix) {
        // For example, ("a ", 3, " b") yields "a 3 b", and a negative count keeps its minus sign.
        StringBuilder s = new StringBuilder(prefix);
        s.append(count);
        s.append(suffix);
        return s.toString();
    }

    /**
     * Codes 1 to 22 give CamelCase labels. Zero, negative and larger codes give the four-letter
     * string "null", not a null reference.
     */
    public static String eventLabel(int i) {
        switch (i) {
            case 1:
                return "Track";
            case 2:
                return "Open";
            case 3:
                return "NotifyOpen";
            case 4:
                return "Skip";
            case 5:
                return "Close";
            case 6:
                return "Mute";
            case 7:
                return "UnMute";
            case 8:
                return "Repeat";
            case 9:
                return "Show";
            case 10:
                return "Hide";
            case 11:
                return "Progress";
            case 12:
                return "Schedule";
            case 13:
                return "Start";
            case 14:
                return "LockVisibility";
            case 15:
                return "UnlockVisibility";
            case 16:
                return "SimulateClick";
            case 17:
                return "OpenPrivacySheet";
            case 18:
                return "ToggleStateGroups";
            case 19:
                return "Expand";
            case 20:
                return "Collapse";
            case 21:
                return "RequestPermission";
            case 22:
                return "ReportClick";
            default:
                return "null";
        }
    }

    /**
     * 1 gives "PRELOAD" and 2 gives "STREAM"; any other code gives the string "null".
     */
    public static String streamOrPreload(int i) {
        if (i == 1) return "PRELOAD";
        if (i == 2) return "STREAM";
        return "null";
    }


    /**
     * Uses the same codes as eventLabel but returns snake_case, so 3 gives "notify_open" where
     * eventLabel gives "NotifyOpen".
     */
    public static String eventName(int i) {
        switch (i) {
            case 1: return "track";
            case 2: return "open";
            case 3: return "notify_open";
            case 4: return "skip";
            case 5: return "close";
            case 6: return "mute";
            case 7: return "unmute";
            case 8: return "repeat";
            case 9: return "show";
            case 10: return "hide";
            case 11: return "progress";
            case 12: return "schedule";
            case 13: return "start";
            case 14: return "lock_visibility";
            case 15: return "unlock_visibility";
            case 16: return "simulate_click";
            case 17: return "open_privacy_sheet";
            case 18: return "toggle_state_groups";
            case 19: return "expand";
            case 20: return "collapse";
            case 21: return "request_permission";
            case 22: return "report_click";
            // throw null throws a NullPointerException, so callers must pass a code from 1 to 22.
            default: throw null;
        }
    }

    /**
     * Same mapping as clickActionType, but an unknown code throws NullPointerException instead of
     * returning "null".
     */
    public static String redirectOrCopy(int i) {
        if (i == 1) return "REDIRECT";
        if (i == 2) return "COPY_TO_CLIPBOARD";
        throw null;
    }

    /**
     * Unlike redirectOrCopy, this returns the string "null" for codes other than 1 and 2.
     */
    public static String clickActionType(int i) {
        if (i == 1) return "REDIRECT";
        if (i == 2) return "COPY_TO_CLIPBOARD";
        return "null";
    }
}
