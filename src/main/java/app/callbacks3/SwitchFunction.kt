/*
 * Adapts many unrelated single-argument callbacks into one function type. Each instance captures a
 * target and an op code, and invoke branches on that code. A branch casts the target and the
 * argument to its own types, then sets a field, calls a static helper or does the work inline. The
 * code is a read-only field, so one instance keeps running the same branch. Branches that end in
 * Unit return it, the others return the helper's result, and codes outside 0 to 28 fall to the
 * last branch.
 */
package app.callbacks3

import com.inmobi.media.Eh
import com.inmobi.media.Ff
import com.inmobi.media.I2
import com.inmobi.media.Na
import com.inmobi.media.Pe
import com.inmobi.media.S5
import com.inmobi.media.W
import com.inmobi.media.X5
import com.inmobi.media.Z
import com.inmobi.media.a2_2
import com.inmobi.media.c6_2
import com.inmobi.media.ee_2
import com.inmobi.media.gi_2
import com.inmobi.media.hf_2
import com.inmobi.media.jb_2
import com.inmobi.media.kb_2
import com.inmobi.media.kk_2
import com.inmobi.media.la_2
import com.inmobi.media.o4_2
import com.inmobi.media.t5_2
import com.inmobi.media.t7_2
import com.inmobi.media.ve_2
import com.inmobi.media.xa_2
import com.inmobi.media.zc_2
import com.ironsource.x8_2
import com.moloco.sdk.internal.publisher.p1_2
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * Single-argument callback that picks its behaviour by [opCode] and works on the captured [target].
 */
class SwitchFunction(@JvmField val target: Any?, @JvmField val opCode: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The casts are not checked beforehand: a target or argument of the wrong type for the
        // chosen code throws at the cast, as does a null cast to a non-null type, before that
        // branch has any side effect.
        return when (opCode) {
           // Stores the argument in the holder's database field and returns Unit, so nothing is
           // read back.
           0 -> {
                (target as DatabaseHolder).database = arg as g7.b
                Unit
            }

            // Ignores the argument, calls the captured no-argument function and returns its
            // result.
            1 -> {
                (target as () -> Any?)()
            }

            // From here through code 19, each branch hands the cast pair straight to a static
            // helper and returns whatever it gives back.
            2 -> {
                Eh.a(	(target as Set<*>),	(arg as o4_2)
                )
            }

            3 -> {
                Na.a(target as Na, (arg as I2))
            }

            4 -> {
                S5.a(target as S5, arg as JSONObject)
            }

            5 -> {
                X5.a(target as X5, arg as JSONObject)
            }

            6 -> {
                Z.a(target as Z, (arg as W))
            }

            7 -> {
                a2_2.a(target as a2_2, (arg as c6_2))
            }

            8 -> {
                ee_2.a(	(target as ve_2),	(arg as Short))
            }

            9 -> {
                gi_2.a(target as gi_2, arg as Boolean)
            }

            10 -> {
                hf_2.a(target as hf_2, arg as Throwable)
            }

            11 -> {
                jb_2.a(target as kb_2, (arg as W))
            }

            12 -> {
                kk_2.a(target as kk_2, arg as I2)
            }

            13 -> {
                la_2.a(target as la_2, arg as c6_2)
            }

            14 -> {
                t5_2.a(target as t5_2, arg as Throwable)
            }

            15 -> {
                t7_2.a(target as Ff, arg as gi_2)
            }

            16 -> {
                xa_2.a(target as xa_2, arg as Pe)
            }

            17 -> {
                zc_2.a(target as IntArray, arg as I2)
            }

            18 -> {
                com.ironsource.sdk.controller.v_2.d(target as com.ironsource.sdk.controller.v_2, arg as x8_2)
            }

            19 -> {
                rt.a.a(target as com.moloco.sdk.acm.db.g_2, arg as Continuation<Any?>)
            }

            // The button is handed to the renderer's b method, and the branch returns Unit rather
            // than a result.
            20 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
                val button = arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                com.moloco.sdk.internal.publisher.nativead.ui.f_2.a
                renderer.b(button)
                Unit
            }

            // Ignores the argument and returns the result of calling a on the target's k field.
            21 -> {
                (target as p1_2).k.a()
            }

            // Forwards the argument with a fixed string, the token service's c.b value and a null,
            // then discards the result and returns Unit.
            22 -> {
                val tokenService = target as com.moloco.sdk.internal.services.bidtoken.g_2
                zg.z1_2.s(arg as qq.o, "4.8.1", tokenService.c.b, null)
                Unit
            }

            // Tiles the image from the origin without scaling. With a 100-wide bitmap and a
            // 250-wide area, the columns start at x = 0, 100 and 200, so the last column runs past
            // the edge.
            23 -> {
                val image = target as p1.u_2
                val drawScope = arg as r1.h_2
                // The image must also be a d_2, because its a field supplies the pixel size used
                // as the tile step.
                val bitmap = (image as p1.d_2).a
                val tileWidth = bitmap.width.toFloat()
                val tileHeight = bitmap.height.toFloat()
                val areaWidth = o1.f_2.d(drawScope.c())
                val areaHeight = o1.f_2.b(drawScope.c())
                // Repeats the image over the whole drawing area
                var x = 0f
                while (x < areaWidth) {
                    var y = 0f
                    while (y < areaHeight) {
                        // Each tile is drawn at full alpha at (x, y), and the inner loop fills one
                        // column from top to bottom before x advances.
                        drawScope.G(image, nl.a.m(x, y), 1.0F, r1.j_2.b, null, r1.g_2.b)
                        y += tileHeight
                    }
                    x += tileWidth
                }
                Unit
            }

            // Passes the click-through block and mraid.b to L0 before giving the URL to mraid.d;
            // when d is null, only the block is passed on.
            24 -> {
                val adRenderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2
                val url = arg as String
                val mraid = adRenderer.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2
                val clickEvent = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2.ClickThrough
                val clickBlock = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u_2(mraid, clickEvent, null)
                io.ktor.utils.io.v0_2.L0(mraid.b, null, null, clickBlock, 3)
                mraid.d?.a(url)
                Unit
            }

            // Configures the Ktor retry plugin, with delayMillis told to respect a Retry-After
            // header and the delay taken from SwitchFunction2 with code 6.
            25 -> {
                val media = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
                val retry = arg as io.ktor.client.plugins.HttpRequestRetryConfig
                val retryCondition = app.callbacks2.SwitchFunction2(6)
                retry.delayMillis(true, retryCondition as io.ktor.client.plugins.HttpRetryDelayContext.(Int) -> Long)
                // In Ktor, -1 leaves the retry count unchanged, so the later maxRetries = 10 is
                // the count that applies, and true also retries on timeouts.
                retry.retryOnException(-1, true)
                val retryDelay = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.r_2(1)
                retry.maxRetries = 10
                retry.retryIf(-1, retryDelay as io.ktor.client.plugins.HttpRetryShouldRetryContext.(io.ktor.client.request.HttpRequest, io.ktor.client.statement.HttpResponse) -> Boolean)
                // The request hook routes through CallbackRouter with this downloader and code 5.
                retry.modifyRequest(app.moloco.adapter.CallbackRouter(media, 5) as io.ktor.client.plugins.HttpRetryModifyRequestContext.(io.ktor.client.request.HttpRequestBuilder) -> Unit)
                Unit
            }

            // Uses the same retry setup as code 25 for an h_2 target, with code 7 for the delay
            // and code 6 for the request hook.
            26 -> {
                val media = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2
                val retry = arg as io.ktor.client.plugins.HttpRequestRetryConfig
                val retryCondition = app.callbacks2.SwitchFunction2(7)
                retry.delayMillis(true, retryCondition as io.ktor.client.plugins.HttpRetryDelayContext.(Int) -> Long)
                retry.retryOnException(-1, true)
                val retryDelay = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.r_2(1)
                retry.maxRetries = 10
                retry.retryIf(-1, retryDelay as io.ktor.client.plugins.HttpRetryShouldRetryContext.(io.ktor.client.request.HttpRequest, io.ktor.client.statement.HttpResponse) -> Boolean)
                retry.modifyRequest(app.moloco.adapter.CallbackRouter(media, 6) as io.ktor.client.plugins.HttpRetryModifyRequestContext.(io.ktor.client.request.HttpRequestBuilder) -> Unit)
                Unit
            }

            // The target is unused, and only the list argument reaches f0_2.b.
            27 -> {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0_2.b(arg as List<*>)
            }

            // Wraps the error in e_2 before passing it to the companion's a method, then returns
            // Unit.
            28 -> {
                val companion = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
                val error = arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
                companion.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e_2(error))
                Unit
            }

            else -> {
                // Reached by every code above 28 and by negative codes; the argument is ignored,
                // and the target is passed with the fixed value 5.
                t.b(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.m_2, 5)
            }
        }
    }
}
