// Stand-in for AndroidX WebKit's JavaScriptReplyProxy (an AAR): the way back to the page object that
// posted a message. Nothing here replies, so it declares no members.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
}
