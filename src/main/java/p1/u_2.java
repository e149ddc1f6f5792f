package p1;

/** An image that can be drawn (Compose's ImageBitmap). */
public interface u_2 {
}
