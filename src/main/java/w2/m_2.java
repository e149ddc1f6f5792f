package w2;

import android.content.Context;

/** The view holder of an AndroidView composable (Compose's ViewFactoryHolder). */
public final class m_2 extends f_2 {

    public m_2(Context context) {
        super(context);
    }
}
