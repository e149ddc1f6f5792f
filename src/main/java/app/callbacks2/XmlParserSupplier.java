/*
 * Producer that hands a captured XmlPullParser and Kl to one of eight static Kl methods, chosen by
 * mode, and returns that method's result.
 */
package app.callbacks2;

import com.inmobi.media.Kl;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserSupplier implements functions.Producer {
    public final int mode;

    public final XmlPullParser parser;

    public final Kl kl;
    public XmlParserSupplier(XmlPullParser type, Kl kl, int mode) {
        this.mode = mode;
        this.parser = type;
        this.kl = kl;
    }

    @Override
    public final Object invoke() {
        // The order is 0 to f, 1 to g, 2 to d, 3 to h, 4 to a, 5 to e, 6 to c, and b for any other
        // value.
        return switch (mode) {
            case 0 -> Kl.f(parser, kl);
            case 1 -> Kl.g(parser, kl);
            case 2 -> Kl.d(parser, kl);
            case 3 -> Kl.h(parser, kl);
            case 4 -> Kl.a(parser, kl);
            case 5 -> Kl.e(parser, kl);
            case 6 -> Kl.c(parser, kl);
            default -> Kl.b(parser, kl);
        };
    }
}
