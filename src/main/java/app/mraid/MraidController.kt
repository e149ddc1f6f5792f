/*
 * Bridges an MRAID web view and its owning ad view. Commands from mraid.js arrive in
 * handleCommand, which checks parameters and tap or click timing and then forwards them to the ad
 * view's listener. State sent back to the page goes out through evaluateScript as mraid.*
 * JavaScript calls. An expand with a URL creates a second controller for the two-part creative and
 * stores it on the ad view. destroy removes injected web message listeners before it detaches and
 * destroys the web view, and after that evaluateScript only logs.
 */
package app.mraid

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.core2.TaggedHandler
import app.errors.RenderError
import app.logging.ValueMessage
import app.urls.UrlUtils
import app.views.ViewUtils
import app.webview.EmptyJsMessage
import app.webview.LoadingUrlMessage
import app.webview.ScriptInjector
import app.webview.WebMessageNotSupported
import app.webview.WebViewDestroyedMessage
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class MraidController(
    context: Context,
    private val adViewHolder: ControllerListener,
    private val clickTimeoutMs: Long
) {

    /**
     * The last orientation settings sent by the page; null until setOrientationProperties arrives,
     * and passed to the listener on expand.
     */
    private var orientationProperties: ResizeProperties? = null

    @JvmField
    internal val webView = MraidWebView(context, this)

    /**
     * Runs after webView is created, because both handlers receive this controller and need the
     * web view to attach to.
     */
    init {
        webView.setWebViewClient(Holder(this))
        webView.setMraidWebViewListener(TaggedHandler(this))
    }

    /**
     * Mirrors the page's custom-close flag; the useCustomClose command changes it and tells the
     * holder only on an actual change.
     */
    @JvmField
    internal var useCustomClose = false

    private var viewable = false
    private var viewState = ViewState.LOADING

    /**
     * Cleared on a newly created two-part controller before its URL starts loading.
     */
    internal val isLoading = AtomicBoolean(false)

    /**
     * Wraps the web view and keeps the names of the web message listeners that destroy
     * unregisters.
     */
    private val jsInjector = ScriptInjector(webView)

    @JvmField
    internal val scriptHelper = com.moloco.sdk.internal.e_2(0)

    /**
     * Dispatches a command sent by mraid.js together with its parameters.
     */
    fun handleCommand(
        command: String,
        params: HashMap<String, String?>
    ) {
        when (command) {
            "open" -> {
                // A missing or empty url is logged and nothing opens; a present url must still
                // pass open's tap check.
                val urlParam = params["url"]
                if (!TextUtils.isEmpty(urlParam)) {
                    open(urlParam)
                } else {
                    AdLogger.error(
                        "MraidWebViewController",
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2(28)
                    )
                }
            }

            "playVideo" -> {
                val videoUrl = params["url"]
                AdLogger.debug("MraidAdView", ValueMessage(videoUrl, 5))
                if (!TextUtils.isEmpty(videoUrl)) {
                    // The url is decoded as UTF-8 before it reaches the listener; a malformed
                    // escape such as a lone % throws IllegalArgumentException, which is logged,
                    // and no video is played.
                    try {
                        val adView = adViewHolder.target
                        adView.listener.onPlayVideo(adView, URLDecoder.decode(videoUrl, "UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        AdLogger.exception("MraidAdView", e)
                    } catch (e: IllegalArgumentException) {
                        AdLogger.exception("MraidAdView", e)
                    }
                }
            }

            "expand" -> {
                // With clickTimeoutMs 2000 and a click at 10000 ms, an expand at 11500 passes
                // (1500 <= 2000) but one at 12500 is ignored; a timeout of 0 blocks every expand.
                val expandUrl = params["url"]
                // Expanding is only honoured shortly after a user click
                if (clickTimeoutMs != 0L && System.currentTimeMillis() - webView.getClickTimeMs() <= clickTimeoutMs) {
                    AdLogger.debug("MraidAdView", ValueMessage(expandUrl, 3))
                    val adView = adViewHolder.target
                    // Interstitials never expand, and only the DEFAULT or RESIZED states may move
                    // to EXPANDED.
                    if (adView.isInterstitial()) return
                    val state = adView.viewState
                    if (state != ViewState.DEFAULT && state != ViewState.RESIZED) return
                    val listener = adView.listener
                    val expandController: MraidController
                    // A url starts a two-part expand in a new controller and web view unless the
                    // listener blocks it; otherwise the ad's existing controller and web view
                    // expand in place.
                    if (expandUrl != null && !listener.isTwoPartExpandBlocked(adView)) {
                        // A url that cannot be decoded ends the expand without logging.
                        val decodedUrl = try {
                            URLDecoder.decode(expandUrl, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            return
                        } catch (e: IllegalArgumentException) {
                            return
                        }
                        // A relative url such as page2.html gets the ad's baseUrl prepended; an
                        // absolute url loads unchanged.
                        val fullUrl =
                            if (!UrlUtils.isAbsoluteUrl(decodedUrl)) "${adView.baseUrl}$decodedUrl" else decodedUrl
                        // The new controller reports to the same ad view and uses the ad's own
                        // click timeout, so its commands reach the same listener.
                        expandController = MraidController(
                            adView.context,
                            ControllerListener(adView, 1, 0),
                            adView.clickTimeoutMs
                        )
                        adView.twoPartController = expandController
                        expandController.isLoading.set(false)
                        expandController.webView.loadUrl(fullUrl)
                    } else {
                        expandController = adView.controller
                    }
                    // The listener gets the chosen controller's web view, orientation settings and
                    // custom-close flag; if it returns false, the view state stays as it was.
                    if (!listener.onExpandRequested(
                            adView,
                            expandController.webView,
                            expandController.orientationProperties,
                            expandController.useCustomClose
                        )
                    ) return
                    // The state is set before onExpanded, so the listener already sees EXPANDED.
                    adView.viewState = ViewState.EXPANDED
                    listener.onExpanded(adView)
                }
            }

            "loaded" -> {
                AdLogger.debug(
                    "MraidAdView",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2(24)
                )
                val adView = adViewHolder.target
                adView.listener.onLoaded(adView)
            }

            "noFill" -> {
                val error = RenderError(7, "Fired noFill event from mraid.js")
                AdLogger.debug(
                    "MraidAdView",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2(error, 12)
                )
                val adView = adViewHolder.target
                // noFill is reported according to progress: before load as a load failure, after
                // load but before show as a general error, and after show as a show failure.
                val loaded = adView.isLoaded.get()
                val listener = adView.listener
                if (loaded) {
                    if (adView.wasShown.get()) {
                        listener.onShowFailed(adView, error)
                    } else {
                        listener.onError(adView, error)
                    }
                } else {
                    listener.onLoadFailed(adView, error)
                }
            }

            "useCustomClose" -> {
                // A missing value, or any value other than "true" ignoring case, reads as false;
                // repeating the same value sends nothing to the holder.
                val customClose = params["useCustomClose"].toBoolean()
                if (useCustomClose != customClose) {
                    useCustomClose = customClose
                    adViewHolder.onUseCustomCloseChanged()
                }
            }

            "resize" -> {
                AdLogger.debug(
                    "MraidWebViewController",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2(29)
                )
            }

            "close" -> {
                AdLogger.debug(
                    "MraidAdView",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2(25)
                )
                val adView = adViewHolder.target
                adView.listener.onClose(adView)
            }

            "storePicture" -> {
                val storePictureUrl: String? = params["url"]
                AdLogger.debug("MraidAdView", ValueMessage(storePictureUrl, 7))
                val adView = adViewHolder.target
                var featureUrl: String? = null
                try {
                    featureUrl = Uri.Builder().scheme("storePicture").authority("mraid")
                        .appendQueryParameter("url", storePictureUrl).build().toString()
                } catch (e: Exception) {
                    AdLogger.exception("MraidNativeFeatureUrlFactory", e)
                }
                if (TextUtils.isEmpty(featureUrl)) return
                // The click is recorded and tracked before the URL handler runs, so it counts even
                // when the handler declines and the listener is never told.
                adView.clicked.set(true)
                adView.clickTracker.onClick()
                if (!adView.urlHandler.handle(featureUrl)) return
                adView.listener.onStorePicture(adView, featureUrl)
            }

            "createCalendarEvent" -> {
                val calEventParams = params["eventJSON"]
                AdLogger.debug("MraidAdView", ValueMessage(calEventParams, 6))
                val adView = adViewHolder.target
                var featureUrl: String? = null
                try {
                    featureUrl = Uri.Builder().scheme("calendar").authority("mraid")
                        .appendQueryParameter("eventJson", calEventParams).build().toString()
                } catch (e: Exception) {
                    AdLogger.exception("MraidNativeFeatureUrlFactory", e)
                }
                if (TextUtils.isEmpty(featureUrl)) return
                adView.clicked.set(true)
                adView.clickTracker.onClick()
                if (!adView.urlHandler.handle(featureUrl)) return
                adView.listener.onCreateCalendarEvent(adView, featureUrl)
            }

            "setOrientationProperties" -> {
                val allowChange = params["allowOrientationChange"].toBoolean()
                val forceOrientationParam =
                    params["forceOrientation"]

                // forceOrientation maps to its position in this list: portrait 0, landscape 1,
                // none 2; a missing or unknown value also becomes 2.
                val index = listOf<String?>("portrait", "landscape", "none").indexOf(forceOrientationParam)

                val props = ResizeProperties().apply {
                    this.allowOrientationChange = allowChange
                    forceOrientation = if (index != -1) index else 2
                }
                // Stored even when not forwarded, so a later expand passes these settings to the
                // listener.
                orientationProperties = props
                AdLogger.debug(
                    "MraidAdView",
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2(props, 13)
                )
                val adView = adViewHolder.target
                // Only interstitial or expanded ads apply orientation right away; inline ads keep
                // the settings for a later expand.
                if (adView.isInterstitial() || adView.viewState == ViewState.EXPANDED) {
                    adView.listener.onOrientationPropertiesChanged(adView, props)
                }
            }

            "openPrivacySheet" -> {
                val value = params["data"]
                if (TextUtils.isEmpty(value)) {
                    AdLogger.error("MraidWebViewController", ConstantSupplier(0))
                } else {
                    try {
                        // Bad input throws, and the catch below logs it.
                        val decodedBytes = Base64.decode(value, Base64.NO_WRAP)
                        // The data must be base64 without line wrapping; the decoded bytes are
                        // read as UTF-8 and passed as the privacy URL.
                        val prvUrl = String(decodedBytes)
                        adViewHolder.onOpenPrivacySheet(prvUrl)
                    } catch (e: Throwable) {
                        AdLogger.error("MraidWebViewController", ConstantSupplier(1))
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A null placement type sends nothing; otherwise INLINE, for example, becomes
     * mraid.setPlacementType('inline'). Locale.US keeps the lower-casing the same under every
     * device locale.
     */
    fun setPlacementType(placementType: PlacementType?) {
        if (placementType == null) return
        var str = placementType.toString().lowercase(Locale.US)
        evaluateScript("mraid.setPlacementType('$str');")
    }

    /**
     * The state is stored before the page is told; EXPANDED, for example, becomes
     * mraid.fireStateChangeEvent('expanded').
     */
    fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        var str = this.viewState.toString().lowercase(Locale.US)
        evaluateScript("mraid.fireStateChangeEvent('$str');")
    }

    fun setSupports(supports: AdConfig) {
        // Each flag's string form is inserted into one script, so the page gets all five support
        // values in a single evaluation.
        evaluateScript(
            "mraid.setSupports(mraid.SUPPORTED_FEATURES.CALENDAR, " + supports.calendar + ");mraid.setSupports(mraid.SUPPORTED_FEATURES.INLINEVIDEO, " + supports.inlineVideo + ");mraid.setSupports(mraid.SUPPORTED_FEATURES.SMS, " + supports.sms + ");mraid.setSupports(mraid.SUPPORTED_FEATURES.STOREPICTURE, " + supports.storePicture + ");mraid.setSupports(mraid.SUPPORTED_FEATURES.TEL, " + supports.tel + ");"
        )
    }

    fun fireViewableChangeEvent(viewable: Boolean) {
        // The Boolean goes in as a literal, for example mraid.fireViewableChangeEvent(true);.
        evaluateScript("mraid.fireViewableChangeEvent($viewable);")
    }

    /**
     * Opens [url] only when the user has tapped the web view since the last open.
     */
    fun open(url: String?) {
        // The tap flag is used up by one open, so a second open with no new tap is only logged.
        if (webView.gestureDetector.tapListener.tapped) {
            AdLogger.debug("MraidAdView", ValueMessage(url, 2))
            val adView = adViewHolder.target
            adView.clicked.set(true)
            adView.clickTracker.onClick()
            // The listener hears of the open only if the URL handler accepts it, but the click is
            // counted either way.
            if (adView.urlHandler.handle(url)) {
                adView.listener.onOpen(adView, url)
            }
            // Reset whether or not the handler accepted the url.
            webView.gestureDetector.tapListener.tapped = false
        } else AdLogger.debug(
            "MraidWebViewController",
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2(26)
        )
    }

    /**
     * Removes the registered web message listeners, detaches the web view and destroys it.
     */
    internal fun destroy() {
        // Without the web message listener feature, listener removal is skipped, but the web view
        // is still detached and destroyed.
        if (!WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
            AdLogger.warn("ScriptInjector", WebMessageNotSupported())
        } else {
            val names = jsInjector.injectedScripts
            for (name in names) {
                // Each removal is guarded on its own so one failure does not stop the rest; the
                // name list is then cleared even if some removals failed.
                try {
                    WebViewCompat.removeWebMessageListener(jsInjector.webView, name)
                    AdLogger.debug("ScriptInjector", ScriptMessage(name, 3))
                } catch (e: Throwable) {
                    AdLogger.exception("ScriptInjector", e)
                }
            }
            names.clear()
        }
        ViewUtils.removeFromParent(webView)
        webView.destroy()
    }

    /**
     * Evaluates [script] in the web view, falling back to a javascript: URL on failure.
     */
    fun evaluateScript(script: String?) {
        val view = jsInjector.webView
        // A destroyed web view, or a null or empty script, only logs and runs nothing.
        if (view.isDestroyed) {
            AdLogger.debug("ScriptInjector", WebViewDestroyedMessage())
        } else if (script != null && script.length != 0) {
            try {
                AdLogger.debug("ScriptInjector", ScriptMessage(script, 4))
                view.evaluateJavascript(script, com.mbridge.msdk.config.component.wei.a(1))
            } catch (e: Throwable) {
                AdLogger.exception("ScriptInjector", e)
                AdLogger.debug("ScriptInjector", LoadingUrlMessage())
                // If evaluateJavascript throws, the same script is tried again as a javascript:
                // URL load.
                view.loadUrl("javascript:$script")
            }
        } else {
            AdLogger.debug("ScriptInjector", EmptyJsMessage())
        }
    }
}
