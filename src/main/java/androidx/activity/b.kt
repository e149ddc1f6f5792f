/*
 * Runs one of many small deferred actions picked by an integer tag, so a single Producer type can
 * stand for many lambdas. invoke casts the receiver to the type its branch expects and returns
 * that branch's result, or null or Unit for branches run only for their side effect. If the tag
 * does not match the receiver's type, the call fails with ClassCastException, and any tag above 28
 * falls to the last branch.
 */
package androidx.activity

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.PowerManager
import android.text.TextUtils
import binding.KeyedBinding
import com.inmobi.media.A0
import com.inmobi.media.Gd
import com.inmobi.media.Kc
import com.inmobi.media.L0
import com.inmobi.media.U2
import com.inmobi.media.X5
import com.inmobi.media.a2_2
import com.inmobi.media.bn_2
import com.inmobi.media.db_2
import com.inmobi.media.ea
import com.inmobi.media.hd_2
import com.inmobi.media.k3_2
import com.inmobi.media.la_2
import com.inmobi.media.y2_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.f0_2
import com.moloco.sdk.internal.publisher.j0_2
import com.moloco.sdk.internal.publisher.o0_2
import com.moloco.sdk.internal.services.z_2
import com.moloco.sdk.publisher.createAdInfo
import cyrelio.CyreLioTracker
import flows.CombinedFlow
import flows.StartPolicies
import functions.Producer
import lists.ListConcat
import media.matroska.MatroskaElementSink
import resolver.Resolver
import sqlite.DatabaseOpenHelper
import sqlite.DatabaseSpec
import tags.Tags
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable

// Deferred action selected by [a_4]; [b] holds the object the action works on.
public class b(public val b: Any?, public val a_4: Int) : Producer {
	/**
	 * Each call runs the chosen action again, since nothing is cached between calls.
	 */
	override fun invoke(): Any? {
		return when (a_4) {
			0 -> {
				val activity = b as ComponentActivity
				activity.reportFullyDrawn()
				null
			}

			1 -> (b as Callable<*>).call()

			2 -> {
				val binding = b as KeyedBinding
				// The key is taken from the binding and then resolved against the binding's
				// source, which must be a Resolver.
				val key = binding.key()
				(binding.source as Resolver).resolve(key)
			}

			3 -> {
				// Never returns normally.
				Tags.fail(b)
				throw NullPointerException()
			}

			4 -> {
				val spec = b as DatabaseSpec
				val name = spec.name
				val helper: SQLiteOpenHelper
				// A named database with useNoBackupDirectory set is opened by absolute path under
				// the context's no-backup files directory, while a null name or the flag turned
				// off passes the name through unchanged.
				if (name != null && spec.useNoBackupDirectory) {
					val noBackupFilesDir = spec.context.noBackupFilesDir
					val file = File(noBackupFilesDir, name)
					helper = DatabaseOpenHelper(
						spec.context,
						file.absolutePath,
						MatroskaElementSink(null, 8),
						spec.callback,
						spec.allowDataLoss
					)
				} else {
					helper = DatabaseOpenHelper(
						spec.context,
						name,
						MatroskaElementSink(null, 8),
						spec.callback,
						spec.allowDataLoss
					)
				}
				// Write-ahead logging is set on the helper before it is returned, so callers get
				// it already configured.
				helper.setWriteAheadLoggingEnabled(spec.writeAheadLoggingEnabled)
				helper
			}

			5 -> (b as CyreLioTracker).value

			// Tags 6 through 18 each pass the receiver to a static method of a class, and tag 16
			// casts to U2 rather than to the class whose method it calls.
			6 -> A0.b(b as A0)

			7 -> Gd.a(b as Gd)

			8 -> Kc.a(b as Kc)

			9 -> L0.a(b as L0)

			10 -> X5.a(b as X5)

			11 -> a2_2.e(b as a2_2)

			12 -> bn_2.a(b as bn_2)

			13 -> db_2.a(b as db_2)

			14 -> ea.a(b as ea)

			15 -> hd_2.a(b as hd_2)

			16 -> k3_2.b(b as U2)

			17 -> la_2.d(b as la_2)

			18 -> y2_2.a(b as y2_2)

			19 -> {
				val context = (b as com.moloco.sdk.acm.services.e_2).a as Context
				context.getSystemService("power") as PowerManager
			}

			20 -> {
				val settings = b as com.moloco.sdk.internal.e_2
				// Internal logging is switched on through the debug.moloco.internal_logging system property.
				var value: String? = null
				try {
					val property = Class.forName("android.os.SystemProperties")
						.getMethod("get", String::class.java)
						.invoke(null, "debug.moloco.internal_logging") as String
					if (!TextUtils.isEmpty(property)) {
						value = property
					}
				} catch (e: Exception) {
				}
				// parseBoolean returns false for null, so an empty property or any failed
				// reflective read leaves the flag off, and only a case-insensitive "true" turns it
				// on.
				settings.a = java.lang.Boolean.parseBoolean(value)
				Unit
			}

			21 -> (b as com.moloco.sdk.internal.i_2).a.j()

			22 -> {
				val userId = (b as com.moloco.sdk.internal.ilrd.q_2).b?.a
				// When no user id is stored, each call returns a new random UUID, so the values
				// differ between calls.
				userId ?: UUID.randomUUID().toString()
			}

			23 -> {
				val listener = b as com.moloco.sdk.internal.publisher.h_2
				// With e set, the reward is granted as soon as the close or skip button appears,
				// and otherwise only a log line is written.
				if (listener.e) {
					MolocoLogger.info(
						"RewardedInterstitialAdShowListenerImpl",
						"onCloseOrSkipButtonShown called - granting reward as skip button is now available (feature flag enabled)"
					)
					listener.a(createAdInfo(listener.d))
				} else {
					MolocoLogger.info(
						"RewardedInterstitialAdShowListenerImpl",
						"onCloseOrSkipButtonShown called - skip button shown but reward requires user click (feature flag disabled)"
					)
				}
				Unit
			}

			24 -> (b as com.moloco.sdk.internal.ortb.model.u_2).d.d

			25 -> {
				val c = (b as com.moloco.sdk.internal.publisher.nativead.q_2).b.c
				if (c != null) f0_2(c) else null
			}

			26 -> {
				val n = b as com.moloco.sdk.internal.publisher.nativead.model.n_2
				// The lists are joined in the order a, b, c, then d.
				ListConcat.concat(ListConcat.concat(ListConcat.concat(n.a, n.b), n.c), n.d)
			}

			// The smallest screen width in dp is compared with 600, so 720 gives true and 411
			// gives false.
			27 -> (b as z_2).a.resources.configuration.smallestScreenWidthDp >= 600

			28 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2.c(
				b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2
			)

			else -> {
				val renderer = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r_2
				val first = renderer.h
				val second = renderer.f.g
				val transform = o0_2(3, null)
				// Flow h and f.g are combined through the transform, and the result goes with
				// field e and the standard start policy to j0_2.E1, whose return value is this
				// branch's result.
				val combined = CombinedFlow(first, second, transform)
				j0_2.E1(combined, renderer.e, StartPolicies.standard, false)
			}
		}
	}
}
