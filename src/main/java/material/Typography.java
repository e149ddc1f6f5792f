package material;

import style.TextStyle;

/** Compose Material's Typography, reduced to the body style that a theme's content gets. */
public final class Typography {
    public final TextStyle style;

    public Typography(TextStyle style) {
        this.style = style;
    }
}
