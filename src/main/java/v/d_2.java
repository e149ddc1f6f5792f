package v;

/** GIF images only. */
public final class d_2 implements f_2 {
}
