package v;

/** Videos only. */
public final class e_2 implements f_2 {
}
