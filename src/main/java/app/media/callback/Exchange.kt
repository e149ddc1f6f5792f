/*
 * Acts as either an HTTP exchange or an image-load callback, depending on which constructor built
 * it. The untyped fields hold different objects in each role, so every method casts them back to
 * the types its own role stored. In the HTTP role, callers create and flush the request body, read
 * response headers and finish. Any codec IOException goes through trackFailure to the finder and
 * the connection's counters before it is rethrown. In the image role, onSuccess passes the bitmap
 * and the stored options to the helper.
 */
package app.media.callback

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import calls.ConnectionFinder
import calls.HttpCall
import calls.HttpConnection
import calls.RequestBodySink
import codecs.HttpCodec
import defaults.Defaults
import errors.StreamErrorCode
import http.HttpEventListener
import http.HttpRequest
import http.HttpResponseBuilder
import imaging.ImageLoadError
import imaging.LoaderOptions
import app.overlay.ScaleMode
import loading.ImageLoadCallback
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import registry.Registry
import rendering.RenderOptions
import sources.SourceHandle
import java.io.IOException
import java.lang.ref.WeakReference

class Exchange : ImageLoadCallback<Bitmap> {
    /**
     * Holds the HttpCall, the ScaleMode, the SourceHandle or the application context, depending on
     * the constructor.
     */
    val call: Any?
    var eventListener: Any? = null
    var connection: Any? = null
    var isDuplex: Boolean = false
    var finder: Any? = null
    var codec: Any? = null

    /**
     * Image-load constructor: the helper, scale mode, extra value and render options go into the
     * shared fields, and the view is wrapped in a weak reference, all to be read back in
     * onSuccess.
     */
    constructor(
        imageHelper: android.support.v4.media.d_2,
        view: View,
        isDuplex: Boolean,
        scaleMode: ScaleMode?,
        extra: Int?,
        renderOptions: RenderOptions?,
    ) {
        connection = imageHelper
        this.isDuplex = isDuplex
        call = scaleMode
        eventListener = extra
        finder = renderOptions
        codec = WeakReference(view)
    }

    constructor(
        call: HttpCall,
        eventListener: HttpEventListener,
        finder: ConnectionFinder,
        codec: HttpCodec,
    ) {
        this.call = call
        this.eventListener = eventListener
        this.finder = finder
        this.codec = codec
        connection = codec.connection
    }

    constructor(source: SourceHandle) {
        call = source
        eventListener = Registry()
        isDuplex = true
    }

    constructor(context: Context, settings: LoaderOptions?) {
        call = context.applicationContext
        eventListener = settings
        connection = Defaults.DEFAULT
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponseBuilder? {
        try {
            // A null builder is returned unchanged, and a non-null one gets this exchange attached
            // before it is returned.
            val result = (codec as HttpCodec).readResponseHeaders(expectContinue)
            result?.exchange = this
            return result
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun createRequestBody(request: HttpRequest, duplex: Boolean): RequestBodySink {
        this.isDuplex = duplex
        // Throws if the request has no body, and the same length is given to both the codec and
        // the sink.
        val contentLength = request.body!!.contentLength()
        return RequestBodySink(this, (codec as HttpCodec).createRequestBody(request, contentLength), contentLength)
    }

    @Throws(IOException::class)
    fun flushRequest2() {
        try {
            (codec as HttpCodec).flushRequest()
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun notifyEventListener() {
        // The event listener has no work to do for this event.
    }

    fun finish(
        requestDone: Boolean,
        responseDone: Boolean,
        e: IOException?,
    ): IOException? {

        if (e != null) {
            trackFailure(e)
        }
        // A non-null e is recorded first, so the connection counters are already updated when the
        // call handles the failure.
        return (call as HttpCall).messageDone(this, responseDone, requestDone, e)
    }

    fun trackFailure(e: IOException) {
        (finder as ConnectionFinder).trackFailure(e)
        val connection = (codec as HttpCodec).connection as HttpConnection
        val call = this.call as HttpCall
        synchronized(connection) {
            if (e is StreamResetException) {
                // A first refused stream only raises refusedStreamCount. From the second one on
                // (count 2 or more), the connection takes no new exchanges and its route failure
                // count grows.
                if (e.errorCode == StreamErrorCode.REFUSED_STREAM) {
                    // A single refused stream is retried on the same connection.
                    connection.refusedStreamCount++
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                } else if (e.errorCode != StreamErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++
                }
            } else if (connection.http2Connection == null || e is ConnectionShutdownException) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    HttpConnection.connectFailed(call.client, connection.route, e)
                    connection.routeFailureCount++
                }
            }
        }
    }

    override fun onError(error: ImageLoadError) {
    }

    override fun onSuccess(successType: Bitmap) {
        val imageHelper = connection as android.support.v4.media.d_2
        try {
            // The view is held weakly, so if it has been collected the bitmap is dropped and the
            // helper is not called.
            val view = (codec as WeakReference<*>).get() as View?
            if (view != null) {
                imageHelper.f(view, isDuplex, successType, call as ScaleMode?, eventListener as Int?, finder as RenderOptions?)
            }
        } catch (e: Throwable) {
            // Failures while applying the bitmap are ignored.
        }
    }

}
