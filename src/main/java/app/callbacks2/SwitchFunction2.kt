/*
 * Runs one of many unrelated two-argument operations chosen by opcode, casting both arguments to
 * the types that branch expects. Some branches forward to SDK helpers. Several act as fold steps
 * over coroutine context elements: they join element names, recombine contexts, and count or
 * collect ThreadContextElements. The last two build a result from a class and its type arguments.
 * Each opcode returns a different type, so a caller must know which opcode it built, and arguments
 * of the wrong type throw ClassCastException.
 */
package app.callbacks2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.inmobi.media.Bc
import com.inmobi.media.gi_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import contextstate.ElementState
import coroutinecontext.CombinedExecutionContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.EmptyCoroutineContext as EmptyExecutionContext
import kotlin.coroutines.CoroutineContext as ExecutionContext
import kotlin.coroutines.ContinuationInterceptor as Interceptor
import kotlin.coroutines.ContinuationInterceptor.Key as InterceptorKey
import kotlinx.coroutines.ThreadContextElement
import functions.Invokable2
import io.ktor.client.plugins.HttpRetryModifyRequestContext as RetryContext
import io.ktor.client.plugins.HttpRetryDelayContext as RetryDelayContext
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.utils.io.v0_2
import lambdas.DelegatingCaller
import org.json.JSONObject
import kotlinx.serialization.modules.EmptySerializersModule
import text.MatchInput
import kotlin.reflect.KClass
import kotlin.reflect.KType

class SwitchFunction2(
    @JvmField val opcode: Int,
) : Invokable2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (opcode) {
            0 -> Bc.a(p1 as Bundle, p2 as String)
            1 -> gi_2.a(p1 as String, p2 as Map<String, String>)
            2 -> TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)
            3 -> MolocoSamplesKt.g(p1 as InterstitialAd, p2 as MolocoAdError.AdCreateError)
            4 -> MolocoSamplesKt.d(p1 as NativeAd, p2 as MolocoAdError.AdCreateError)
            5 -> MolocoSamplesKt.b(p1 as RewardedInterstitialAd, p2 as MolocoAdError.AdCreateError)
            // Opcodes 6 and 7 only check the argument types and always return a fixed delay of
            // 100L, whatever the Int is.
            6 -> {
                p1 as RetryDelayContext
                p2 as Int
                100L
            }
            7 -> {
                p1 as RetryDelayContext
                p2 as Int
                100L
            }
            // True when the package manager resolves an activity for the intent, and false when
            // resolveActivity returns null.
            8 -> (p2 as Intent).resolveActivity(p1 as PackageManager) != null
            9 -> {
                p1 as RetryContext
                p2 as RequestBuilder
                Unit
            }
            // An index outside the sequence throws IndexOutOfBoundsException.
            10 -> (p1 as CharSequence)[p2 as Int]
            11 -> (p1 as MatchInput).input[p2 as Int]
            12 -> {
                // Joins element descriptions with a comma and a space: "" then A gives "A", then B
                // gives "A, B".
                val str = p1 as String
                val element = p2 as ContextElement
                if (str.isEmpty()) element.toString() else "$str, $element"
            }
            13 -> {
                var i = p1 as ExecutionContext
                val element = p2 as ContextElement
                val minusKey = i.minusKey(element.key)
                if (minusKey === EmptyExecutionContext) {
                    element
                } else {
                    // An interceptor present in the context is moved to the outermost position.
                    val interceptor = minusKey.get(InterceptorKey) as Interceptor?
                    if (interceptor == null) {
                        CombinedExecutionContext(element, minusKey)
                    } else {
                        val left = minusKey.minusKey(InterceptorKey)
                        if (left === EmptyExecutionContext) {
                            CombinedExecutionContext(interceptor, element)
                        } else {
                            CombinedExecutionContext(interceptor, CombinedExecutionContext(element, left))
                        }
                    }
                }
            }
            14 -> (p1 as ExecutionContext).plus(p2 as ContextElement)
            // Passes the Boolean accumulator through unchanged once the element's type is checked.
            15 -> {
                p2 as ContextElement
                p1 as Boolean
            }
            16 -> (p1 == p2)
            // Counts elements, so folding three elements from 0 gives 3.
            17 -> {
                p2 as ContextElement
                (p1 as Int) + 1
            }
            18 -> {
                val element = p2 as ContextElement
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. A count of 0 is replaced by the
                    // ThreadContextElement itself, and otherwise the count grows by one. For
                    // example, starting at 0, two thread elements give the first element and then
                    // 2, and other elements leave the accumulator unchanged.
                    val count = (p1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            19 -> {
                val element = p2 as ContextElement
                (p1 as ThreadContextElement<*>?) ?: (if (element is ThreadContextElement<*>) element else null)
            }
            20 -> {
                val obj = p1 as ElementState
                // For each ThreadContextElement, calls updateThreadContext with the state's
                // context and stores the returned value and the element at the same index, so
                // values and elements stay parallel. The index then advances, and both arrays need
                // room for every such element or the write throws.
                if ((p2 as ContextElement) is ThreadContextElement<*>) {
                    // The element's state type is not known here, so it is taken as Any?.
                    val bVar = p2 as ThreadContextElement<Any?>
                    val element = obj.context
                    val itB = bVar.updateThreadContext(element)
                    val values = obj.values
                    val index = obj.index
                    values[index] = itB
                    obj.index = index + 1
                    obj.elements[index] = bVar
                }
                obj
            }
            21 -> {
                val targetType = p1 as KClass<Any>
                val typeArguments = p2 as List<KType>
                // The result of v0_2.v1 with an empty SerializersModule and the type arguments
                // must be non-null, or !! throws NullPointerException.
                val argumentsSerializers = v0_2.v1(EmptySerializersModule(), typeArguments, true)!!

                v0_2.P0(
                    targetType,
                    argumentsSerializers,
                    DelegatingCaller(typeArguments, 2)
                )
            }
            else -> {
                // Works like opcode 21, except that DelegatingCaller gets 3 instead of 2 and a
                // non-null result goes through v0_2.w0, while a null result stays null.
                val targetType = p1 as KClass<Any>
                val typeArguments = p2 as List<KType>
                val argumentsSerializers = v0_2.v1(EmptySerializersModule(), typeArguments, true)!!

                v0_2.P0(
                    targetType,
                    argumentsSerializers,
                    DelegatingCaller(typeArguments, 3)
                )?.let { v0_2.w0(it) }
            }
        }
}
