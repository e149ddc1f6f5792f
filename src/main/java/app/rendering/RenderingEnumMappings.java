/*
 * Builds, once at class load, five lookup arrays for the anchor, watermark algorithm, payload
 * type, location and script inject-timing enums. Each array maps an enum ordinal to a small case
 * number, so code can switch on fixed numbers instead of ordinals that might shift.
 */
package app.rendering;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;

/**
 * Ordinal lookup tables used by switches over rendering enums.
 */
public abstract class RenderingEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Sized to the number of enum constants at runtime, so every ordinal is a valid index.
        // Constants not assigned below keep the default 0, which matches no case number.
        int[] anchorMapping = new int[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.values().length];
        try {
            // Each assignment has its own try block, so a constant missing from the runtime enum
            // throws NoSuchFieldError for that entry only. Its slot stays 0, and the rest of the
            // table is still filled.
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_WIDTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Case numbers are fixed from 1 upward in listing order. For example, ANCHOR_TOP always
        // maps to 4, whatever its ordinal is.
        $EnumSwitchMapping$0 = anchorMapping;

        // Only WM_ALGO_RGB_STRIP gets a number (1). Every other algorithm reads as 0.
        int[] algorithmMapping = new int[WatermarkAlgorithm.values().length];
        try {
            algorithmMapping[WatermarkAlgorithm.WM_ALGO_RGB_STRIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = algorithmMapping;

        // Only WM_PAYLOAD_BID_ID is mapped (to 1). Other payload types stay 0.
        int[] payloadTypeMapping = new int[WatermarkPayloadType.values().length];
        try {
            payloadTypeMapping[WatermarkPayloadType.WM_PAYLOAD_BID_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = payloadTypeMapping;

        // The six locations map to 1 to 6: top row left to right, then bottom row left to right.
        int[] locationMapping = new int[WatermarkLocation.values().length];
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_TOP_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = locationMapping;

        // Document start maps to 1 and document end to 2. Any other timing reads as 0.
        int[] injectTimingMapping = new int[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.values().length];
        try {
            injectTimingMapping[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            injectTimingMapping[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = injectTimingMapping;
    }
}
