package v;

/** Images and videos alike: the picker shows all media. */
public final class b implements f_2 {
}
