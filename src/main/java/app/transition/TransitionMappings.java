package app.transition;

import app.overlay.Anchor;
import app.overlay.AnimationEntry;
import app.overlay.EdgeSide;

/**
 * The case numbers MenuTransition switches on: each table maps a style code or an enum's ordinal
 * to a case, and 0 means no case.
 */
public final class TransitionMappings {

    /** By style code minus 1: 1 for a fade, 2 for a slide. */
    public static final int[] kindOrder = new int[2];
    /** By EdgeSide ordinal: 1 Right, 2 Left, 3 Bottom, 4 Top. */
    public static final int[] edgeSideMap = new int[EdgeSide.values().length];
    /** By Anchor ordinal: 1 to 3 horizontal (left, right, center), 4 to 6 vertical (top, bottom, center). */
    public static final int[] anchorSideMap = new int[Anchor.values().length];

    static {
        kindOrder[AnimationEntry.STYLE_FADE - 1] = 1;
        kindOrder[AnimationEntry.STYLE_SLIDE - 1] = 2;

        edgeSideMap[EdgeSide.Right.ordinal()] = 1;
        edgeSideMap[EdgeSide.Left.ordinal()] = 2;
        edgeSideMap[EdgeSide.Bottom.ordinal()] = 3;
        edgeSideMap[EdgeSide.Top.ordinal()] = 4;

        anchorSideMap[Anchor.Left.ordinal()] = 1;
        anchorSideMap[Anchor.Right.ordinal()] = 2;
        anchorSideMap[Anchor.CenterHorizontally.ordinal()] = 3;
        anchorSideMap[Anchor.Top.ordinal()] = 4;
        anchorSideMap[Anchor.Bottom.ordinal()] = 5;
        anchorSideMap[Anchor.CenterVertically.ordinal()] = 6;
    }

    private TransitionMappings() {
    }
}
