package net.dralafen;

/**
 * A body's media type, such as "text/plain; charset=utf-8".
 */
public final class ContentType {

    public final String value;

    public ContentType(String value) {
        this.value = value;
    }
}
