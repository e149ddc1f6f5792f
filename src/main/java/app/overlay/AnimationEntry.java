package app.overlay;

/** How a view moves for one {@link FadeMode}: the style of the move and the side it heads for. */
public class AnimationEntry {

    /** Style code of a fade: the view keeps its place and its alpha goes to 0. */
    public static final int STYLE_FADE = 1;
    /** Style code of a slide: the view moves beyond a side of its parent. */
    public static final int STYLE_SLIDE = 2;

    /** {@link #STYLE_FADE}, {@link #STYLE_SLIDE}, or 0 for none. */
    public final int style;
    /** The side a slide heads for; null means the reader's default. */
    public final EdgeSide side;

    public AnimationEntry(int style, EdgeSide side) {
        this.style = style;
        this.side = side;
    }
}
