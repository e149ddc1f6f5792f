// Stand-in for AndroidX WebKit's WebMessageCompat (an AAR): a message a page posts to the app.
package androidx.webkit;

public class WebMessageCompat {

    private final String data;

    public WebMessageCompat(String data) {
        this.data = data;
    }

    /** The message's text. */
    public String getData() {
        return data;
    }
}
