// Stand-in for the Moloco SDK's metrics store interface under its R8 name "g_2" (an ad SDK that
// cannot be had here); rt.a runs its suspending work (SwitchFunction's opcode 19).
package com.moloco.sdk.acm.db;

import kotlin.coroutines.Continuation;

public interface g_2 {

    /**
     * The store's suspending work (a suspend function without arguments): its result, or
     * COROUTINE_SUSPENDED while it waits. Only the SDK's stores implement it; none is here.
     */
    Object a(Continuation<Object> continuation);
}
