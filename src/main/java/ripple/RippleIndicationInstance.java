package ripple;

/**
 * One ripple indication drawn for a component; it draws through the {@link RippleHostView} it is
 * given.
 */
public final class RippleIndicationInstance {
}
