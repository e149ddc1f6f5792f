package e2;

/** A node of a composition's layout tree (Compose's LayoutNode); an Android view can be shown at one. */
public final class u_2 {
}
