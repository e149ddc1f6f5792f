package k1;

/** Compose's Modifier under its R8 name: how an element is laid out and decorated. */
public interface m_2 extends androidx.compose.ui.Modifier {
}
