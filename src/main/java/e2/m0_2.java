package e2;

/** What a composition's layout nodes are attached to (Compose's Owner): the view that shows them. */
public interface m0_2 {
}
