package layout;

/** Compose's OnGloballyPositionedModifier: told where its element is after each layout. */
public interface PositionedModifier {

    void onPositioned(LayoutCoordinates coordinates);
}
