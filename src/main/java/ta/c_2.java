package ta;

import kotlinx.coroutines.channels.Channel;

/** A producer of values and the channel it sends them into (c). */
public final class c_2 {

    public final Channel<Object> c;

    public c_2(Channel<Object> c) {
        this.c = c;
    }
}
