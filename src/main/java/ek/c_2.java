package ek;

import dispatch.BaseAd;

import kotlin.jvm.functions.Function0;

/**
 * A log message about a mediation ad (under its R8 name). Kind 1, the start of its load, is the
 * only kind made here.
 */
public final class c_2 implements Function0<String> {

    public final BaseAd a;
    public final int b;

    public c_2(BaseAd a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String invoke() {
        return "Loading " + a.adsFormat + " ad of ad unit " + a.adUnit.getAdUnitId();
    }
}
