/*
 * Function1 that forwards its one argument to one of two static handlers, casting the three
 * captured objects to the types that handler takes.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Aa;
import com.inmobi.media.Jc;
import com.inmobi.media.de_2;

public final class AdEventHandler implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int mode;
    public final Object owner;
    public final Object argument;

    public final Object metadata;

    public AdEventHandler(Object owner, Object argument, Object metadata, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.metadata = metadata;
    }

    @Override
    public final Object invoke(Object obj) {

        // Mode 0 casts the argument to Throwable for Aa.a; any other mode casts it to the type
        // Jc.a takes. A non-null capture or argument of the wrong type throws ClassCastException
        // at invoke.
        return switch (mode) {
            case 0 -> Aa.a((Aa) owner, (String) argument, (kotlinx.coroutines.Deferred<?>) metadata, (Throwable) obj);
            default -> Jc.a((Jc) owner, (de_2) argument, (AdMetaInfo) metadata, (InMobiNative) obj);
        };

    }
}
