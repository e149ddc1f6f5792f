/*
 * Routes callbacks from several unrelated interfaces through one class whose behaviour depends on
 * the object held in target. Depending on that object, it handles Matroska elements for a
 * MatroskaParser, balances ropes on a ByteString stack, peeks ID3 tags through a scratch buffer,
 * or bumps counters in a compare-and-set array. It also wraps WebView boundary objects, reports ad
 * revenue and deep links, and streams a download response into a file. Every method casts target
 * to the type it needs, so calling a method on an instance built for another purpose throws
 * ClassCastException. Of the methods, only onPaidEvent reads kind.
 */
package media.matroska

import app.callbacks.LifecycleCallback
import app.admob.AdMobAdapter2
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.media3.common.Metadata
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.cache.CacheDataSink.CacheDataSinkException
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.ResultCallback
import checks.Assertions
import com.bytedance.sdk.component.rox.sw.ggv
import com.bytedance.sdk.component.rox.sw.iz
import com.bytedance.sdk.component.rox.sw.rox_2
import com.bytedance.sdk.component.rox.sw.ue_2
import com.norletor.activity.AdActivity2
import com.norletor.admob.ad.DDOAdBanner
import com.norletor.admob.ad.DDOAdInterstitial
import com.norletor.admob.ad.DDOAdNativeBanner
import com.norletor.admob.ad.DDOAdSplash
import com.norletor.model.DDODeepLinkData
import com.norletor.util.debug.DDODebug
import com.explorestack.protobuf.ByteString
import com.explorestack.protobuf.RopeByteString
import com.google.android.ads.mediationtestsuite.MediationTestSuite
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.ads.OnPaidEventListener
import com.moloco.sdk.internal.publisher.j0_2
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams
import common.SharedState
import decoding.DecoderFactory
import download.RangeDownloader
import extractor.ExtractorInput
import extractor.SampleData
import extractor.SeekMapOutput
import flow.AtomicHolder
import flow.CasReference
import flow.StateHolders
import id3.Id3Decoder
import images.FormatChecker
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationHandler
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import mediacommon.ColorMapper
import mediacommon.MimeTypeUtil as MimeTypes
import mediautil.LongList
import mediautil.ParsableByteArray
import mediautil.Util
import metadata.MetadataDecoderFactory
import mkv.MatroskaParser
import mkv.Track
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import peeking.HeaderPeeker
import pipeline.Pipeline
import profiles.Diagnostics
import profiles.DiagnosticsListener
import audio.FormatSupportResult
import singular.SingularAdapter
import transfer.TransferConfig
import webkitutil.BoundaryReflection

// Shared callback implementation; [kind] selects the behaviour and [target] holds the object it works on.
class MatroskaElementSink(@JvmField var target: Any?, @JvmField var kind: Int) : WebViewFactory, ResultCallback,
    DecoderFactory, DiagnosticsListener, FormatChecker, Pipeline, ggv, HeaderPeeker, OnAdInspectorClosedListener,
    OnPaidEventListener, SingularLinkHandler, LifecycleCallback {

    /**
     * Returns the feature names reported by the wrapped provider factory. This method,
     * createWebView, getProfileStore, getStatics and getWebkitToCompatConverter all need target to
     * be a WebViewProviderFactoryBoundaryInterface.
     */
    override fun getFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Intentionally empty; only onStop acts for this lifecycle callback.
     */
    override fun onStart() {
    }

    /**
     * Drops the activity's pendingCallback reference when the lifecycle stops, so the activity no
     * longer holds the callback after this point.
     */
    override fun onStop() {
        (target as AdActivity2).pendingCallback = null
    }

    /**
     * Asks the provider factory held in target for the provider of the given WebView, passes the
     * result through BoundaryReflection.castTo with the WebViewProviderBoundaryInterface class,
     * and casts what comes back to that interface.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Reads one binary element's payload for the parser held in target. Types 161 and 163 are
     * blocks; the other types store raw bytes on the current track or in the seek-ID scratch, and
     * any unlisted type throws ParserException. contentSize must be the exact payload length,
     * because the block code derives the size of the last sample from it.
     */
    @Throws(
        ParserException::class,
        DataSourceException::class,
        CacheDataSinkException::class,
        EOFException::class,
        InterruptedIOException::class,
        UnsupportedEncodingException::class
    )
    fun readBinaryElement(type: Int, contentSize: Int, input: ExtractorInput) {
        // The Matroska methods below keep all their state on this parser, so successive calls see
        // each other's results.
        val reader = target as MatroskaParser
        val tracks = reader.tracks
        when (type) {
            // A block moves through the parser's blockState. START reads the track number, HEADER
            // reads the timecode, flags and lace sizes, and DATA writes the samples. The state
            // checks let a call whose state is already past a step skip that step.
            161, 163 -> {
                val state = reader.blockState
                val scratch = reader.scratch
                if (state == MatroskaParser.BLOCK_STATE_START) {
                    val varintReader = reader.varintReader
                    // The track number is a variable-length integer of at most 8 bytes. Its byte
                    // length is kept because every size computed below subtracts it from
                    // contentSize.
                    reader.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                    reader.blockTrackNumberLength = varintReader.lastLength
                    // Cleared for every block; only integerElement's case 155 sets a block
                    // duration again.
                    reader.blockDurationUs = MatroskaParser.TIME_UNSET
                    reader.blockState = MatroskaParser.BLOCK_STATE_HEADER
                    // Resetting the scratch lets readScratch count header bytes from zero.
                    // readScratch(input, n) is called with growing n, and the code reads byte n -
                    // 1 after each call. The timecode lands at indices 0 and 1 and the flags byte
                    // at index 2.
                    scratch.reset(0)
                }
                // Blocks whose track number has no registered track are skipped. The bytes left to
                // skip are contentSize minus the track-number bytes already read, and the state
                // returns to START for the next block.
                val track = tracks.get(reader.blockTrackNumber)
                if (track == null) {
                    input.skipFully(contentSize - reader.blockTrackNumberLength)
                    reader.blockState = MatroskaParser.BLOCK_STATE_START
                    return
                }
                // Throws NullPointerException if the track has no output, before any header byte
                // beyond the track number is read.
                Objects.requireNonNull(track.output)
                if (reader.blockState == MatroskaParser.BLOCK_STATE_HEADER) {
                    reader.readScratch(input, 3)
                    // Bits 1 and 2 of the flags byte select the lacing mode. A flags byte of 0x06
                    // gives (0x06 and 6) shr 1 = 3, EBML lacing; 0x02 gives 1, Xiph lacing.
                    val lacing = (scratch.data[2].toInt() and 6) shr 1
                    if (lacing == 0) { // No lacing
                        // The single sample fills the block: its size is contentSize minus the
                        // track-number bytes and the 3 header bytes, for example 500 - 1 - 3 =
                        // 496.
                        reader.blockSampleCount = 1
                        var sizes = reader.blockSampleSizes
                        // The array is replaced only when it is missing or too short. The old
                        // entries need not be copied, because every slot used below is written
                        // before it is read.
                        if (sizes == null) {
                            sizes = IntArray(1)
                        } else if (sizes.size < 1) {
                            sizes = IntArray(Math.max(sizes.size * 2, 1))
                        }
                        reader.blockSampleSizes = sizes
                        sizes[0] = contentSize - reader.blockTrackNumberLength - 3
                    } else {
                        // Read the sample count (1 byte).
                        reader.readScratch(input, 4)
                        // The count byte stores the number of samples minus one, so 0x00 means one
                        // sample and 0xFF means 256.
                        val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                        reader.blockSampleCount = sampleCount
                        var sizes = reader.blockSampleSizes
                        if (sizes == null) {
                            sizes = IntArray(sampleCount)
                        } else if (sizes.size < sampleCount) {
                            // Growing to at least double the old length means a later block with
                            // slightly more samples does not force another allocation.
                            sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                        }
                        reader.blockSampleSizes = sizes
                        if (lacing == 2) { // Fixed-size lacing
                            // Fixed lacing splits the rest evenly. For example, contentSize 605
                            // with a 1-byte track number leaves 605 - 1 - 4 = 600 bytes, so 3
                            // samples get 200 each. Any remainder of the integer division goes to
                            // no sample.
                            val size = contentSize - reader.blockTrackNumberLength - 4
                            val count = reader.blockSampleCount
                            Arrays.fill(sizes, 0, count, size / count)
                        } else if (lacing == 1) { // Xiph lacing
                            // Each size except the last is a run of bytes summed until a byte
                            // below 0xFF, so 0xFF 0x10 gives 255 + 16 = 271. headerSize counts the
                            // header bytes read so far, starting after the 4 fixed ones.
                            var totalSamplesSize = 0
                            var headerSize = 4
                            for (sampleIndex in 0 until reader.blockSampleCount - 1) {
                                reader.blockSampleSizes!![sampleIndex] = 0
                                var byteValue: Int
                                do {
                                    reader.readScratch(input, ++headerSize)
                                    byteValue = scratch.data[headerSize - 1].toInt() and 0xFF
                                    reader.blockSampleSizes!![sampleIndex] += byteValue
                                } while (byteValue == 0xFF)
                                totalSamplesSize += reader.blockSampleSizes!![sampleIndex]
                            }
                            // The last sample takes whatever the header and the earlier samples
                            // leave. With contentSize 1000, a 1-byte track number, a 7-byte header
                            // and 600 bytes of earlier samples, it gets 1000 - 1 - 7 - 600 = 392.
                            reader.blockSampleSizes!![reader.blockSampleCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else if (lacing == 3) { // EBML lacing
                            // Each size except the last is a variable-length integer. The highest
                            // set bit of its first byte gives its length; a zero first byte has no
                            // such bit and is rejected.
                            var totalSamplesSize = 0
                            var headerSize = 4
                            for (sampleIndex in 0 until reader.blockSampleCount - 1) {
                                reader.blockSampleSizes!![sampleIndex] = 0
                                reader.readScratch(input, ++headerSize)
                                if (scratch.data[headerSize - 1].toInt() == 0) {
                                    throw ParserException.a("No valid varint length mask found", null)
                                }
                                var readValue: Long = 0
                                var i = 0
                                while (i < 8) {
                                    // This is the mask for the bit that marks a length of i + 1
                                    // bytes: i = 0 tests 0x80, and i = 1 tests 0x40.
                                    val lengthMask = 1 shl 7 - i
                                    if (scratch.data[headerSize - 1].toInt() and lengthMask != 0) {
                                        val readLength = headerSize + i
                                        reader.readScratch(input, readLength)
                                        // The length bit is cleared from the first byte and the
                                        // following bytes up to readLength are shifted in one by
                                        // one. This leaves headerSize just past this integer.
                                        readValue =
                                            (scratch.data[headerSize - 1].toInt() and 0xFF and lengthMask.inv()).toLong()
                                        while (headerSize < readLength) {
                                            readValue =
                                                readValue shl 8 or (scratch.data[headerSize].toLong() and 0xFF)
                                            headerSize++
                                        }
                                        // The first read value is the first size. Following values
                                        // are the offset, i.e. the difference between the current
                                        // and the previous value.
                                        if (sampleIndex > 0) {
                                            // Differences are signed: subtracting 2^(7i+6) - 1
                                            // centres the range. For a 1-byte value (i = 0), the
                                            // raw range 0..127 becomes -63..64, so a raw 60 means
                                            // -3.
                                            readValue -= (1L shl i * 7 + 6) - 1L
                                        }
                                        break
                                    }
                                    i++
                                }

                                // Sanity check of the read value.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw ParserException.a("EBML lacing sample size out of range.", null)
                                }
                                val intReadValue = readValue.toInt()
                                // The first size is taken as read, and each later size is the
                                // previous size plus the signed difference. For example, 300
                                // followed by a difference of -3 gives 297.
                                reader.blockSampleSizes!![sampleIndex] =
                                    if (sampleIndex == 0) intReadValue else reader.blockSampleSizes!![sampleIndex - 1] + intReadValue
                                totalSamplesSize += reader.blockSampleSizes!![sampleIndex]
                            }
                            // The last sample size is computed the same way as for Xiph lacing:
                            // the payload minus the track-number bytes, all header bytes and the
                            // earlier samples.
                            reader.blockSampleSizes!![reader.blockSampleCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else {
                            throw ParserException.a("Unexpected lacing value: $lacing", null)
                        }
                    }
                    val data = scratch.data
                    // The relative timecode is signed 16-bit because toInt sign-extends the first
                    // byte. Bytes 0xFF 0xFE give -256 or 0xFE = -2, while 0x00 0x10 give 16.
                    val timecode = data[0].toInt() shl 8 or (data[1].toInt() and 0xFF)
                    val clusterTimecodeUs = reader.clusterTimecodeUs
                    // The block time is the scaled relative timecode plus the cluster time stored
                    // by integerElement's case 231.
                    reader.blockTimeUs = reader.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                    // && binds tighter than ||. A track whose type is 2 marks every block as a key
                    // frame; otherwise only simple blocks (type 163) with the top flag bit set
                    // count, so block groups never pass here.
                    val isKeyframe =
                        track.type == 2 || type == 163 && scratch.data[2].toInt() and 0x80 == 0x80
                    reader.blockFlags = if (isKeyframe) 1 else 0
                    reader.blockState = MatroskaParser.BLOCK_STATE_DATA
                    reader.blockSampleIndex = 0
                }
                // Sample times within a simple block advance by the track's default sample
                // duration. With defaultSampleDurationNs 20,000,000, the sample at index 1 is at
                // blockTimeUs + 20,000.
                if (type == 163) {
                    // Simple block: every sample is written and committed right away.
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        val size = reader.writeSampleData(
                            input, track, reader.blockSampleSizes!![reader.blockSampleIndex], false
                        )
                        reader.commitSampleToOutput(
                            track,
                            reader.blockTimeUs + reader.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                            reader.blockFlags,
                            size,
                            0
                        )
                        reader.blockSampleIndex++
                    }
                    // Returning to START makes the next block element read a fresh track number.
                    reader.blockState = MatroskaParser.BLOCK_STATE_START
                } else {
                    // Block group: samples are written now and committed later.
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        val sampleIndex = reader.blockSampleIndex
                        val sizes = reader.blockSampleSizes!!
                        // Each entry is replaced by the count that writeSampleData returns, so
                        // afterwards the array holds the written sizes. blockState stays DATA,
                        // which is the state that case 165 requires.
                        sizes[sampleIndex] = reader.writeSampleData(input, track, sizes[sampleIndex], true)
                        reader.blockSampleIndex++
                    }
                }
            }
            // Additional data is read only while a block is in state DATA; in any other state this
            // call consumes no input. The bytes are kept only when blockAdditionalId, set by
            // integerElement's case 238, is 4 and the codec is "V_VP9"; otherwise they are
            // skipped.
            165 -> if (reader.blockState == MatroskaParser.BLOCK_STATE_DATA) {
                val track = tracks.get(reader.blockTrackNumber) as Track
                if (reader.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                    val supplementalData = reader.supplementalData
                    // supplementalData is resized to exactly contentSize before the read, so the
                    // bytes from the previous block are discarded.
                    supplementalData.reset(contentSize)
                    input.readFully(supplementalData.data, 0, contentSize)
                } else {
                    input.skipFully(contentSize)
                }
            }
            // The payload becomes dolbyVisionConfigBytes only when the track's blockAddIdType, set
            // by integerElement's case 16871, equals one of the two accepted constants. Any other
            // type is skipped unread.
            16877 -> {
                reader.assertInTrackEntry(type)
                val track = reader.currentTrack
                val blockAddIdType = track.blockAddIdType
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                } else {
                    input.readFully(ByteArray(contentSize).also { track.dolbyVisionConfigBytes = it }, 0, contentSize)
                }
            }
            16981 -> {
                // assertInTrackEntry runs before the read, so outside a track entry no input is
                // consumed.
                reader.assertInTrackEntry(type)
                input.readFully(
                    ByteArray(contentSize).also { reader.currentTrack.sampleStrippedBytes = it }, 0, contentSize
                )
            }
            18402 -> {
                // Unlike the neighbouring cases, the key ID is read before assertInTrackEntry, so
                // the input has already advanced if that check throws.
                val encryptionKeyId = ByteArray(contentSize)
                input.readFully(encryptionKeyId, 0, contentSize)
                reader.assertInTrackEntry(type)
                reader.currentTrack.cryptoData = SampleData(1, encryptionKeyId, 0, 0)
            }
            21419 -> {
                // Seek IDs longer than 4 bytes, or with a negative size, are rejected because the
                // scratch holds exactly 4 bytes.
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.a("SeekID size $contentSize not supported", null)
                }
                val seekIdScratch = reader.seekIdScratch
                Arrays.fill(seekIdScratch.data, 0.toByte())
                // The zeroed scratch receives the ID right-aligned. For example, a 2-byte ID lands
                // at indices 2 and 3 with indices 0 and 1 left zero, and it is then read as one
                // unsigned int from position 0.
                input.readFully(seekIdScratch.data, 4 - contentSize, contentSize)
                seekIdScratch.setPosition(0)
                reader.seekEntryId = seekIdScratch.readUnsignedInt().toInt()
            }
            25506 -> {
                reader.assertInTrackEntry(type)
                input.readFully(ByteArray(contentSize).also { reader.currentTrack.codecPrivate = it }, 0, contentSize)
            }
            30322 -> {
                reader.assertInTrackEntry(type)
                input.readFully(ByteArray(contentSize).also { reader.currentTrack.projectionData = it }, 0, contentSize)
            }
            else -> throw ParserException.a("Unexpected id: $type", null)
        }
    }

    /**
     * Forwards to the shared Diagnostics.LOG listener; target is not used.
     */
    override fun onDiagnostic() {
        Diagnostics.LOG.onDiagnostic()
    }

    // Splits unbalanced ropes and pushes their balanced parts onto the stack held in target.
    fun balance(string: ByteString) {
        // The target must be the deque created by the no-argument or kind-29 constructor. Its top
        // holds the most recently pushed piece, which is the rightmost part so far.
        val stack = target as ArrayDeque<ByteString>
        if (string.isBalanced()) {
            val size = string.size()
            // For a size not in the table, binarySearch returns -(insertion point) - 1, and the
            // two steps turn that into insertion point - 1. For example, a size between the
            // entries at indices 3 and 4 gives -5, then -4, then depth 3.
            var depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val depthLength = RopeByteString.minLength(depth + 1)
            // If the top piece is shorter than the minimum for the next depth, the string cannot
            // be pushed on its own. The short pieces are first merged into one tree and then
            // joined with the string.
            if (!stack.isEmpty() && stack.peek().size() < depthLength) {
                val binStart = RopeByteString.minLength(depth)
                var newTree = stack.pop()
                // Popped pieces become left children, so the original left-to-right byte order is
                // kept while the short pieces are merged.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }
                var rope = RopeByteString(newTree, string)
                // The joined rope keeps absorbing stack pieces while the top piece is shorter than
                // the minimum one depth above the rope's own. It stops at the first piece at least
                // that long or when the stack empties.
                while (!stack.isEmpty()) {
                    var ropeDepth = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val nextLength = RopeByteString.minLength(ropeDepth)
                    if (stack.peek().size() >= nextLength) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeByteString(left, rope)
                }
                stack.push(rope)
                return
            }
            // Reached when the stack is empty or its top is at least depthLength long; the
            // balanced string is pushed unchanged.
            stack.push(string)
        } else {
            // An unbalanced string must be a rope. Its left half is balanced before its right
            // half, so pieces reach the stack in their byte order. Any other ByteString subtype
            // throws IllegalArgumentException.
            if (string !is RopeByteString) {
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found " + string.javaClass.toString()
                )
            }
            balance(string.left)
            balance(string.right)
        }
    }

    /**
     * Forwards the result to Diagnostics.LOG, then records the code on the profile install
     * receiver held in target.
     */
    override fun setResultWithCode(rCode: Int, rMsg: Any?) {
        Diagnostics.LOG.setResultWithCode(rCode, rMsg)
        (target as ProfileInstallReceiver).resultCode = rCode
    }

    /**
     * Wraps the factory's profile store the same way createWebView wraps a provider, with
     * ProfileStoreBoundaryInterface as the target interface.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return BoundaryReflection.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    /**
     * Wraps the factory's statics object through BoundaryReflection.castTo with the
     * StaticsBoundaryInterface class.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * Wraps the factory's converter through BoundaryReflection.castTo with the
     * WebkitToCompatConverterBoundaryInterface class.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Applies a float element's value to the parser in target. Duration is truncated to a Long
     * timecode, and sample rate is truncated to an Int, so 44100.9 becomes 44100. The other listed
     * IDs set Float colour, mastering and projection-pose fields on the current track after
     * assertInTrackEntry. Unlisted IDs are ignored without error.
     */
    @Throws(ParserException::class)
    fun floatElement(id: Int, value: Double) {
        val reader = target as MatroskaParser
        when (id) {
            181 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.sampleRate = value.toInt()
            }
            17545 -> reader.durationTimecode = value.toLong()
            21969 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryRChromaticityX = value.toFloat()
            }
            21970 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryRChromaticityY = value.toFloat()
            }
            21971 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryGChromaticityX = value.toFloat()
            }
            21972 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryGChromaticityY = value.toFloat()
            }
            21973 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryBChromaticityX = value.toFloat()
            }
            21974 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.primaryBChromaticityY = value.toFloat()
            }
            21975 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.whitePointChromaticityX = value.toFloat()
            }
            21976 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.whitePointChromaticityY = value.toFloat()
            }
            21977 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxMasteringLuminance = value.toFloat()
            }
            21978 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.minMasteringLuminance = value.toFloat()
            }
            30323 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.projectionPoseYaw = value.toFloat()
            }
            30324 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.projectionPosePitch = value.toFloat()
            }
            30325 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.projectionPoseRoll = value.toFloat()
            }
        }
    }

    /**
     * For each index in tableIds, increments the matching counter in the int array held by target.
     * Indices outside the array are ignored, and an empty set returns before the holder is read.
     */
    fun addUIDs(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        val holder = target as AtomicHolder<*>
        var reference: CasReference<Any?>
        var current: Any?
        var updated: IntArray
        do {
            // A new array is built on every attempt, so the array other readers may hold is never
            // changed. While compareAndSet returns false, the value is read again and the
            // increments are recomputed. For example, [3, 5, 0] with tableIds {0, 2} becomes [4,
            // 5, 1].
            reference = holder as CasReference<Any?>
            current = reference.value
            val versions = current as IntArray
            updated = IntArray(versions.size)
            for (i in updated.indices) {
                updated[i] = if (tableIds.contains(i)) versions[i] + 1 else versions[i]
            }
        } while (!reference.compareAndSet(current, updated))
    }

    /**
     * Applies an integer element to the parser in target. Some IDs only validate the file and
     * throw ParserException for unsupported values. The others set track fields after
     * assertInTrackEntry, block or cluster state, seek-entry state, or cue lists after
     * assertInCues. Unlisted IDs are ignored.
     */
    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        val reader = target as MatroskaParser
        when (id) {
            // Only an encoding order of 0 and a scope of 1 are accepted; any other value stops
            // parsing.
            20529 -> if (value != 0L) {
                throw ParserException.a("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ParserException.a("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.type = value.toInt()
            }
            136 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagDefault = value == 1L
            }
            // The block duration goes through the same scaleTimecodeToUs conversion as block and
            // cluster times.
            155 -> reader.blockDurationUs = reader.scaleTimecodeToUs(value)
            159 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.width = value.toInt()
            }
            179 -> {
                reader.assertInCues(id)
                // Cue times are appended in the order read. handleElement replaces this list and
                // cueClusterPositions together when a Cues element starts.
                reader.cueTimesUs.add(reader.scaleTimecodeToUs(value))
            }
            186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.height = value.toInt()
            }
            215 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.number = value.toInt()
            }
            // readBinaryElement adds this cluster time to every block's relative timecode.
            231 -> reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value)
            238 -> reader.blockAdditionalId = value.toInt()
            // Only the first cluster position inside a cue point is kept. handleElement clears the
            // flag when element 187 starts, so the next cue point can add one.
            241 -> if (!reader.seenClusterPositionForCurrentCuePoint) {
                reader.assertInCues(id)
                reader.cueClusterPositions.add(value)
                reader.seenClusterPositionForCurrentCuePoint = true
            }
            // Only the presence of this element matters and its value is ignored; handleElement
            // clears the flag at the start of each block group.
            251 -> reader.blockHasReferenceBlock = true
            16871 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.a("ContentCompAlgo $value not supported", null)
            }
            // Read versions 1 and 2 are accepted; 0 or 3 throws.
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.a("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ParserException.a("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ParserException.a("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ParserException.a("AESSettingsCipherMode $value not supported", null)
            }
            // The stored value is offset from the segment content start that handleElement
            // recorded. For example, 4,096 in a segment whose content starts at 59 gives 4,155.
            21420 -> reader.seekEntryPosition = value + reader.segmentContentPosition
            21432 -> {
                val stereoMode = value.toInt()
                reader.assertInTrackEntry(id)
                // Only stereo values 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3. Any other value
                // leaves stereoMode unchanged, which is -1 for a fresh track.
                when (stereoMode) {
                    0 -> reader.currentTrack.stereoMode = 0
                    1 -> reader.currentTrack.stereoMode = 2
                    3 -> reader.currentTrack.stereoMode = 1
                    15 -> reader.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                reader.assertInTrackEntry(id)
                val track = reader.currentTrack
                // Both this case and case 21947 mark the track as having colour information, as
                // does handleElement's case 21968.
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }
            21998 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.codecDelayNs = value
            }
            22203 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> reader.blockGroupDiscardPaddingNs = value
            30321 -> {
                reader.assertInTrackEntry(id)
                // Projection types 0 to 3 are copied unchanged. Other values keep the previous
                // projectionType, which is -1 for a fresh track.
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = 0
                    1 -> reader.currentTrack.projectionType = 1
                    2 -> reader.currentTrack.projectionType = 2
                    3 -> reader.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> reader.timecodeScale = value
            21945 -> {
                reader.assertInTrackEntry(id)
                // Range values 1 and 2 are swapped to 2 and 1; any other value keeps the previous
                // colorRange.
                when (value.toInt()) {
                    1 -> reader.currentTrack.colorRange = 2
                    2 -> reader.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                reader.assertInTrackEntry(id)
                // -1 from ColorMapper is treated as no mapping, and the track then keeps its
                // previous colorTransfer.
                val colorTransfer = ColorMapper.transferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
                // As with transfer, an unmapped value leaves colorSpace as it was, but
                // hasColorInfo is set either way.
                val colorSpace = ColorMapper.spaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Peeks consecutive ID3 tags from the current peek position and decodes only the first one
     * into Metadata; later tags are stepped over. Returns null when no tag header is found. The
     * target must be the 10-byte scratch created for kind 4.
     */
    fun readMetadata(input: ExtractorInput, initializer: MetadataDecoderFactory?): Metadata? {
        val scratch = target as ParsableByteArray
        var metadata: Metadata? = null
        var id3Size = 0
        while (true) {
            try {
                // Each tag starts with a 10-byte header; fewer than 10 bytes left ends the scan
                // without error.
                input.peekFully(scratch.data, 0, 10)
            } catch (e: EOFException) {
                // Fewer than 10 bytes left: no further tag header.
                break
            }
            scratch.setPosition(0)
            if (scratch.readUnsignedInt24() != 4801587) { // ID3 header prefix.
                break
            }
            scratch.skipBytes(3) // Skip major version, minor version and flags.
            // The frames size is a synchsafe integer (7 usable bits per byte, as ID3 defines), and
            // the whole tag adds the 10 header bytes. For example, a frames size of 1,000 gives a
            // tagSize of 1,010.
            val framesSize = scratch.readSynchSafeInt()
            val tagSize = framesSize + 10
            if (metadata == null) {
                // The already-peeked header is copied in front of the frames so the decoder
                // receives the complete tag. An end of input inside the frames is not caught here,
                // and its EOFException reaches the caller.
                val id3Data = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize)
                metadata = Id3Decoder(initializer).decode(tagSize, id3Data)
            } else {
                input.advancePeekPosition(framesSize)
            }
            // For example, two tags with frames sizes 100 and 50 give an id3Size of 110 + 60 =
            // 170.
            id3Size += tagSize
        }

        // Leave the peek position right after the ID3 tags.
        input.resetPeekPosition()
        // After the reset, the peek position is moved past all tags found, so the next peek starts
        // at the first byte after them.
        input.advancePeekPosition(id3Size)
        return metadata
    }

    /**
     * Called when a master element starts, with its content position and size; extractorOutput is
     * checked first. Cases reset per-element state, create the current track with defaults, record
     * the segment bounds, start fresh cue lists, or decide how the seek map is produced.
     */
    @Throws(ParserException::class)
    fun handleElement(type: Int, contentPosition: Long, contentSize: Long) {
        val reader = target as MatroskaParser
        Assertions.checkValue(reader.extractorOutput)
        when (type) {
            // Each block group starts with no reference block and no discard padding;
            // integerElement sets them again if the group contains those elements.
            160 -> {
                reader.blockHasReferenceBlock = false
                reader.blockGroupDiscardPaddingNs = 0L
            }
            174 -> {
                // Each track entry gets a fresh Track, which integerElement, floatElement,
                // stringElement and readBinaryElement fill while the entry is open. A -1 marks a
                // size, colour, projection or stereo field that no element has set yet.
                val track = Track()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                // These luminance, channel, sample-rate, delay, default-flag and language values
                // are kept when the track entry carries no element for them.
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                reader.currentTrack = track
            }
            // A new cue point may record one cluster position again.
            187 -> reader.seenClusterPositionForCurrentCuePoint = false
            19899 -> {
                // -1 marks a seek entry whose ID and position have not been read yet.
                reader.seekEntryId = -1
                reader.seekEntryPosition = -1L
            }
            20533 -> {
                reader.assertInTrackEntry(type)
                reader.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                reader.assertInTrackEntry(type)
                reader.currentTrack.hasColorInfo = true
            }
            408125543 -> {
                val segmentContentPosition = reader.segmentContentPosition
                // Only one Segment is allowed. A second start at another content position throws
                // ParserException, while the same position again is accepted. The recorded
                // position is the base that integerElement adds to seek-entry positions.
                if (segmentContentPosition != -1L && segmentContentPosition != contentPosition) {
                    throw ParserException.a("Multiple Segment elements not supported", null)
                }
                reader.segmentContentPosition = contentPosition
                reader.segmentContentSize = contentSize
            }
            475249515 -> {
                // New empty lists replace any cues read before, so cue times and cluster positions
                // come only from this Cues element.
                reader.cueTimesUs = LongList(0)
                reader.cueClusterPositions = LongList(0)
            }
            // The seek map is sent at most once. When cue seeking is enabled and the cues position
            // is known, only seekForCues is set. Otherwise a SeekMapOutput built from durationUs
            // alone is sent now, and sentSeekMap blocks a second send.
            524531317 -> if (!reader.sentSeekMap) {
                if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1L) {
                    reader.seekForCues = true
                } else {
                    reader.extractorOutput.seekMap(SeekMapOutput(reader.durationUs))
                    reader.sentSeekMap = true
                }
            }
        }
    }

    /**
     * Applies a string element to the parser in target. DocType must be "webm" or "matroska"; any
     * other value, null included, throws ParserException. A language set here replaces the "eng"
     * default from handleElement.
     */
    @Throws(ParserException::class)
    fun stringElement(id: Int, value: String?) {
        val reader = target as MatroskaParser
        when (id) {
            134 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.codecId = value
            }
            17026 -> if ("webm" != value && "matroska" != value) {
                throw ParserException.a("DocType $value not supported", null)
            }
            21358 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.name = value
            }
            2274716 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.language = value
            }
        }
    }

    /**
     * Rates only image formats. A null or non-image MIME type read from format.n gets create(0, 0,
     * 0, 0). AVIF gets 4 only when Util.SDK_INT is at least 34, and HEIC/HEIF only from 26. Below
     * those levels, and for any other image type, the first argument is 1.
     */
    fun getFormatSupport(format: androidx.media3.common.b): Int {
        val mimeType = format.n
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            // Not an image MIME type.
            return FormatSupportResult.create(0, 0, 0, 0)
        }

        return when (format.n) {
            "image/avif" -> if (Util.SDK_INT >= 34) {
                FormatSupportResult.create(4, 0, 0, 0)
            } else {
                FormatSupportResult.create(1, 0, 0, 0)
            }

            "image/heic", "image/heif" -> if (Util.SDK_INT >= 26) {
                FormatSupportResult.create(4, 0, 0, 0)
            } else {
                FormatSupportResult.create(1, 0, 0, 0)
            }

            "image/jpeg", "image/webp", "image/bmp", "image/png" -> FormatSupportResult.create(4, 0, 0, 0)

            else -> FormatSupportResult.create(1, 0, 0, 0)
        }
    }

    /**
     * Acts only when the inspector closed with an error: it logs the error message and launches
     * the mediation test suite on the activity of the adapter held in target. A null error does
     * nothing.
     */
    override fun onAdInspectorClosed(error: AdInspectorError?) {
        if (error != null) {
            DDODebug.LogD("adkit_admob", "onAdInspectorClosed， ", error.message)
            MediationTestSuite.launch((target as AdMobAdapter2).activity)
        }
    }

    override fun onFailure(error: Throwable) {
        target as CallbackTarget
        throw NullPointerException()
    }

    /**
     * Reports paid-event revenue for the ad object in target, with kind selecting its type: 21
     * banner, 22 interstitial, 23 native banner, and anything else splash. Revenue is valueMicros
     * divided by one million, so 1,250,000 micros becomes 1.25. Each reporting branch passes it to
     * onAdSdkRevenue and the raw AdValue to AdMobAdapter2.onPaidEvent.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            21 -> {
                DDODebug.LogD("adkit_admob", DDODebug.LogAdType((target as DDOAdBanner).mType), " onPaidEvent")
                val adView = (target as DDOAdBanner).adView
                // The banner is reported only when its adView and that view's responseInfo both
                // exist; otherwise only the log line is written.
                if (adView != null && adView.responseInfo != null) {
                    val revenue = value.valueMicros / 1E6
                    val banner = target as DDOAdBanner
                    banner.onAdSdkRevenue(banner.mNetworkName, revenue)
                    AdMobAdapter2.onPaidEvent(
                        banner.mType,
                        value,
                        banner.adView.adUnitId,
                        banner.mNetworkName,
                        banner.adView.responseInfo,
                        banner.mPlaceId
                    )
                }
            }
            22 -> {
                val interstitial = target as DDOAdInterstitial
                DDODebug.LogD(
                    "adkit_admob",
                    DDODebug.LogAdType(interstitial.mType),
                    " onPaidEvent: ",
                    interstitial.mNetworkName
                )
                val ad = interstitial.interstitialAd
                // Only a present interstitialAd is reported; the log line is written either way.
                if (ad != null) {
                    val revenue = value.valueMicros / 1E6
                    interstitial.onAdSdkRevenue(interstitial.mNetworkName, revenue)
                    AdMobAdapter2.onPaidEvent(
                        interstitial.mType,
                        value,
                        ad.adUnitId,
                        interstitial.mNetworkName,
                        interstitial.interstitialAd.responseInfo,
                        interstitial.mPlaceId
                    )
                }
            }
            23 -> {
                val nativeBanner = target as DDOAdNativeBanner
                DDODebug.LogD(
                    "adkit_admob",
                    DDODebug.LogAdType(nativeBanner.mType),
                    " onPaidEvent: ",
                    nativeBanner.mNetworkName
                )
                val nativeAd = nativeBanner.nativeAd
                // The native banner is reported only when nativeAd and its responseInfo both
                // exist.
                if (nativeAd != null && nativeAd.responseInfo != null) {
                    val revenue = value.valueMicros / 1E6
                    nativeBanner.onAdSdkRevenue(nativeBanner.mNetworkName, revenue)
                    AdMobAdapter2.onPaidEvent(
                        nativeBanner.mType,
                        value,
                        nativeBanner.adUnitId,
                        nativeBanner.mNetworkName,
                        nativeBanner.nativeAd.responseInfo,
                        nativeBanner.mPlaceId
                    )
                }
            }
            else -> {
                val splash = target as DDOAdSplash
                DDODebug.LogD(
                    "adkit_admob",
                    DDODebug.LogAdType(splash.mType),
                    " onPaidEvent: ",
                    splash.mNetworkName
                )
                // The splash branch has no presence check; it logs and reports on every call.
                val revenue = value.valueMicros / 1E6
                splash.onAdSdkRevenue(splash.mNetworkName, revenue)
                AdMobAdapter2.onPaidEvent(
                    splash.mType,
                    value,
                    splash.appOpenAd.adUnitId,
                    splash.mNetworkName,
                    splash.appOpenAd.responseInfo,
                    splash.mPlaceId
                )
            }
        }
    }

    /**
     * Copies the link, passthrough value and deferred flag into a deep-link data object and hands
     * it to the adapter's deepLinkCallback. The object is then logged, followed by code "B"
     * through SingularAdapter.logCode.
     */
    override fun onResolved(linkParams: SingularLinkParams) {
        val link = DDODeepLinkData()
        link.mDeeplink = linkParams.deeplink
        link.mPassthrough = linkParams.passthrough
        link.mIsDeferred = linkParams.isDeferred
        (target as SingularAdapter).deepLinkCallback.onCallBack(link)
        DDODebug.LogD("adkit_singular", "onResolved: ", DDODebug.LogToStr(link))
        SingularAdapter.logCode("B")
    }

    override fun onSuccess(result: Any?) {
        target as CallbackTarget
        throw NullPointerException()
    }

    /**
     * Reports a failed request to the downloader in target with code 30000 and the exception's
     * message.
     */
    override fun sw(call: rox_2?, e: IOException) {
        RangeDownloader.notifyFailure(target as RangeDownloader, 30000, e.message)
    }

    /**
     * Streams the response body into the downloader's file, starting at startOffset. A null
     * response gives code 30002, an unsuccessful one gives the response's own values, a missing
     * stream gives 30003, and any exception while copying gives 30001. Completion is reported from
     * the finally block only.
     */
    override fun sw(call: rox_2?, response: ue_2?) {
        val downloader = target as RangeDownloader
        if (response == null) {
            RangeDownloader.notifyFailure(downloader, 30002, "response is empty")
            return
        }
        var stream: InputStream? = null
        var body: iz? = null
        try {
            // isSuccessful is stored before anything else because the finally block reads it to
            // decide whether to report completion.
            downloader.isSuccessful = response.ka()
            if (!downloader.isSuccessful) {
                RangeDownloader.notifyFailure(downloader, response.ggv(), response.vu())
            } else {
                body = response.ok()
                if (downloader.isSuccessful && body != null) {
                    // totalLength is the absolute end position, the body's reported length plus
                    // startOffset. For example, 9,000 remaining bytes from offset 1,000 give
                    // 10,000.
                    downloader.totalLength = body.sw() + downloader.startOffset
                    stream = body.ggv()
                }
                if (stream != null) {
                    val bufferSize = TransferConfig.BUFFER_SIZE
                    val buffer = ByteArray(bufferSize)
                    var from = downloader.startOffset
                    downloader.tracker.dzi()
                    var offset = 0
                    var totalRead = 0L
                    while (true) {
                        // Each read requests only the room left in the buffer, so between writes
                        // offset equals totalRead modulo bufferSize. A zero remainder therefore
                        // means the buffer is exactly full.
                        val read = stream.read(buffer, offset, bufferSize - offset)
                        if (read == -1) {
                            break
                        }
                        offset += read
                        totalRead += read.toLong()
                        // Flush when the buffer is full or the last byte has arrived.
                        val shouldWrite = totalRead % bufferSize == 0L ||
                            totalRead == downloader.totalLength - downloader.startOffset
                        // For example, with a 4-byte buffer and 10 expected bytes, writes happen
                        // at totalRead 4, 8 and 10, the last one writing 2 bytes.
                        if (shouldWrite) {
                            // The file write and the notify both happen while holding
                            // downloader.lock; Java requires the monitor to be held for notify().
                            synchronized(downloader.lock) {
                                val file = downloader.randomAccessFile
                                downloader.tracker.xg()
                                // A failed write ends the download as a failure.
                                file.seek(from)
                                file.write(buffer, 0, offset)
                                // A waiting reader is woken once the written end reaches its
                                // waitPosition. For example, 1,000 + 4,096 = 5,096 is at least
                                // 5,000 and so wakes a reader waiting for position 5,000. A
                                // waitPosition of -1 wakes no one.
                                if (downloader.waitingForData && downloader.waitPosition > -1L) {
                                    if (downloader.startOffset + totalRead >= downloader.waitPosition) {
                                        (downloader.lock as Object).notify()
                                    }
                                }
                                from += offset
                                // Resetting offset lets the next reads fill the buffer from its
                                // start.
                                offset = 0
                            }
                        }
                    }
                } else {
                    RangeDownloader.notifyFailure(downloader, 30003, "input_stream is empty")
                }
            }
        } catch (t: Throwable) {
            RangeDownloader.notifyFailure(downloader, 30001, t.message)
        } finally {
            // Closes the stream, the body and then the response. Any exception during cleanup or
            // the completion check is swallowed, so this block never replaces a failure already
            // reported.
            try {
                stream?.close()
                body?.close()
                response.close()
                // If the copy stopped early, the file is shorter than totalLength and no
                // completion is reported, even when isSuccessful is still true.
                if (downloader.isSuccessful && downloader.cacheFile.length() == downloader.totalLength) {
                    RangeDownloader.notifyComplete(downloader)
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Wraps an invocation handler as a web message port boundary object, with kind 13.
     */
    constructor(handler: InvocationHandler) : this(
        BoundaryReflection.castTo(WebMessagePortBoundaryInterface::class.java, handler) as WebMessagePortBoundaryInterface,
        13
    )

    /**
     * Targets the view group's overlay, with kind 9.
     */
    constructor(group: ViewGroup) : this(group.overlay, 9)

    /**
     * Chooses target from kind: 2, 4, 17 and 29 each get their own object, and any other kind gets
     * MetadataDecoderFactory(11). Kind 4's 10-byte array is the scratch readMetadata expects, and
     * kind 29's deque is the stack that balance uses.
     */
    constructor(kind: Int, reserved: Int) : this(null, kind) {
        target = when (kind) {
            2 -> SharedState(0)
            4 -> ParsableByteArray(10)
            17 -> j0_2.r0(Looper.getMainLooper())
            29 -> ArrayDeque<ByteString>()
            else -> MetadataDecoderFactory(11)
        }
    }

    /**
     * Holds an int array of the given size, all zero, as the counters addUIDs increments; kind 7.
     */
    constructor(size: Int) : this(StateHolders.create(IntArray(size)), 7)

    /**
     * Equivalent to kind 29: an empty ByteString deque for balance.
     */
    constructor() : this(29, 0)

    /**
     * Binds a MatroskaParser for readBinaryElement, floatElement, integerElement, handleElement
     * and stringElement; kind 5.
     */
    constructor(parser: MatroskaParser) : this(parser, 5)
}
