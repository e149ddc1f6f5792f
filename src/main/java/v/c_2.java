package v;

/** Images only. */
public final class c_2 implements f_2 {
}
