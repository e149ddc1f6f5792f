package ads;

import android.content.Context;

import deps.Dependencies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** An ad's parts: its data, the context it shows in and its dependencies, made on first use. */
public final class AdModule {
    public final Object data;
    public final Context context;
    public final Lazy<Dependencies> dependencies;

    public AdModule(Object data, Context context, Function0<Dependencies> dependencies) {
        this.data = data;
        this.context = context;
        this.dependencies = LazyKt.lazy(dependencies);
    }
}
