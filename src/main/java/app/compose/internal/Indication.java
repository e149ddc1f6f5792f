package app.compose.internal;

/** Compose's Indication: how an element shows its interactions (a press ripple); nothing is drawn here. */
public interface Indication {
}
