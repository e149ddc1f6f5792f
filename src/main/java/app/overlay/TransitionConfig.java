package app.overlay;

import java.util.Map;

/** How an overlay view is placed and how it moves in and out. */
public class TransitionConfig {

    public final Transform transform;
    /** The alpha the view rests at; an unset value means fully opaque. */
    public final Holder alpha;
    /** The animation of each transition; without an entry its moving end is the view as it stands. */
    public final Map<FadeMode, AnimationEntry> animations;

    public TransitionConfig(Transform transform, Holder alpha, Map<FadeMode, AnimationEntry> animations) {
        this.transform = transform;
        this.alpha = alpha;
        this.animations = animations;
    }
}
