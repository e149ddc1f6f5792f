package v;

/**
 * The kind of media a person may pick from the photo picker: images and videos (b), images only
 * (c_2), GIF images only (d_2) or videos only (e_2).
 */
public sealed interface f_2 permits b, c_2, d_2, e_2 {
}
