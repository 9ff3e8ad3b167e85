// Some flow operators below reach into kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.channel

import app.camera.pipeline.i0_2

import android.content.res.AssetManager
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.SystemClock
import android.os.Trace
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.camera.core.Logger
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult

import de.bridebex.app.MainActivity

import io.flutter.view.FlutterCallbackInformation

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import javax.inject.Provider

import kotlin.coroutines.coroutineContext
import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

import l2.g0_2
import l2.j0_2
import l2.u_2
import l2.v_2

import n3.q_2

import app.camerax.e0_2

import u4.a0_2
import u4.b0_2
import u4.d0_2
import u4.f0_2
import u4.x_2

import w2.s_2

import io.flutter.embedding.android.KeyboardManager

import io.flutter.embedding.android.MotionEventTracker
import kotlin.jvm.internal.Ref
/**
 * Serves one of several roles, selected by [kind]; [first] and [second] hold the state of that role.
 */
open class PlaybackController : FutureCallback<Any?>, BinarySearchSeeker.TimestampSeeker, a0_2, s_2, KeyboardManager.Responder, Flow<Any?> {
    /**
     * Fixed at construction and never changed. The dedicated constructors set kinds 0, 2, 3, 4, 8,
     * 9, 13, 16 and 18, while the generic constructors accept any value. collect() branches on 11
     * to 14 and sends every other kind to its last branch, and toString() treats only 18
     * specially.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because playAudio() and stopAudio() reassign it at run time. Each method casts it to
     * the type that its own role's constructor stored, so calling a method meant for another kind
     * ends in a ClassCastException.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Only kinds 5, 10 and 17 get their state filled in here; every other kind passed to this
     * constructor leaves both fields null until something assigns them.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                first = emptyList<Any?>()
                second = emptySet<Any?>()
            }
            10 -> {
                // The events are keyed by id, and the min-heap holds those ids in ascending order
                // so that pop() can discard stale entries oldest first.
                first = LongSparseArray<MotionEvent>()
                second = PriorityQueue<Long>()
            }
            17 -> {
                // Both fields share one buffer: whatever the DataOutputStream in second writes
                // lands in the stream in first. That is why encode() can reset first and then read
                // the bytes back from it.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    /**
     * mkdirs() returns false when the directory already exists, and that result is ignored, so
     * constructing this again reuses the same folder.
     */
    constructor(activity: MainActivity, mediaStore: LocalMediaStore) {
        kind = 0
        first = mediaStore
        val photosDir = File(activity.filesDir, "local_photos")
        photosDir.mkdirs()
        second = photosDir
    }

    constructor(keyEventChannel: h7.b_2) {
        kind = 9
        second = KeyboardManager.CharacterCombiner()
        first = keyEventChannel
    }

    /**
     * The caller chooses both the kind and the values, and they must match the casts that this
     * kind's methods perform. For example, collect() kind 14 expects another instance in first and
     * a suspend predicate in second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The empty buffer created here is resized on every searchForTimestamp() call and emptied
     * again in onSeekFinished().
     */
    constructor(timestampAdjuster: g0_2) {
        kind = 3
        first = timestampAdjuster
        second = v_2()
    }

    constructor(first: CameraGraph.Config, second: CameraGraph?) {
        kind = 16
        this.first = first
        this.second = second
    }

    constructor(upstream: Flow<Any?>, action: suspend (Any?) -> Any?) {
        kind = 13
        first = upstream
        second = action
    }

    constructor(cameraManagerProvider: Provider<*>, second: z.l_2) {
        kind = 8
        first = cameraManagerProvider
        this.second = second
    }

    /**
     * Note the order: the surface processor node goes into second and the output config goes into
     * first, which is what onFailure() and onSuccess() cast them to.
     */
    constructor(second: d1.j_2?, outConfig: t0.o_2?) {
        kind = 2
        this.second = second
        first = outConfig
    }

    /**
     * The asset manager is not stored. Only the bundle path and the callback information are kept,
     * for toString().
     */
    constructor(assetManager: AssetManager?, bundlePath: String?, callbackInformation: FlutterCallbackInformation?) {
        kind = 18
        first = bundlePath
        second = callbackInformation
    }

    /**
     * The 4-byte array matches the size of one program entry, which c() reads into it before
     * decoding the fields bit by bit.
     */
    constructor(extractor: d0_2?) {
        kind = 4
        second = extractor
        first = u_2(ByteArray(4), 4)
    }

    /**
     * The value f of the output config is compared with 2 and also passed to d0.d.l() for the log
     * text. A cancelled video capture target is logged at debug level, and every other failure is
     * logged as a warning together with the throwable.
     */
    override fun onFailure(t: Throwable) {
        val targets = (first as t0.o_2).f
        // 2: video capture target
        if (targets == 2 && t is CancellationException) {
            Logger.d("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
            return
        }
        Logger.w("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + d0.d.l(targets), t)
    }

    /**
     * When the processor's flag w is already set, the incoming output is closed on the spot
     * instead of being handed to processor.b().
     */
    override fun onSuccess(result: Any?) {
        val output = result as t0.p_2
        val processor = (second as d1.j_2).q as u0.d
        if (processor.w.get()) {
            output.close()
        } else {
            processor.b(app.media.MediaTask(26, processor, output), t0.d(0, output))
        }
    }

    /**
     * Parses a program association table section. Each 4-byte entry holds a 16-bit program number,
     * 3 bits that are skipped and a 13-bit value; entries with program number 0 have that value
     * skipped. Any other entry creates a reader for its PID only if none exists yet, so repeated
     * tables add nothing, and the counter n is raised once per new reader.
     */
    override fun c(sectionData: v_2) {
        val extractor = second as d0_2
        val readers = extractor.h
        val bits = first as u_2
        // Program association table: table id 0 with the section syntax indicator set.
        if (sectionData.z() == 0 && (sectionData.z() and 0x80) != 0) {
            // The two z() calls above read two successive bytes: the first must be 0 and the
            // second must have its top bit set. After that the parser advances six more bytes.
            // Dividing the remaining count by 4 gives the number of entries, so 12 remaining bytes
            // make three programs.
            sectionData.N(6)
            val programCount = sectionData.a() / 4
            for (i in 0 until programCount) {
                sectionData.k(bits.d, 0, 4)
                bits.q(0)
                val programNumber = bits.i(16)
                bits.t(3)
                if (programNumber == 0) {
                    bits.t(13)
                } else {
                    val pid = bits.i(13)
                    if (readers.get(pid) == null) {
                        readers.put(pid, b0_2(a0.a0_2(extractor, pid)))
                        extractor.n++
                    }
                }
            }
            // Unless extractor.a equals 2, the reader stored at key 0 is dropped from the readers
            // map once the entries have been registered.
            if (extractor.a != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Intentionally empty: this role needs no setup from the timestamp adjuster, output or id
     * generator.
     */
    override fun d(timestampAdjuster: g0_2?, extractorOutput: q_2?, idGenerator: f0_2?) {}

    /**
     * Reads at most 20000 bytes from the current position; with length 15000 and position 12000 it
     * reads 3000. Each pack's clock value is converted to microseconds by first. The first value
     * above the target gives an overestimate, and a later one points back at the previous pack. A
     * value within 100000 µs below the target counts as found: for a target of 5,000,000, the
     * value 4,950,000 qualifies.
     */
    override fun searchForTimestamp(input: n3.p_2, targetTimestamp: Long): TimestampSearchResult {
        val inputPosition = input.position
        val bytesToSearch = min(20000L, input.length - inputPosition).toInt()
        val packetBuffer = second as v_2
        packetBuffer.J(bytesToSearch)
        input.D(packetBuffer.a, 0, bytesToSearch)
        var endOfLastPackPosition = -1
        var startOfLastPackPosition = -1
        var lastScrTimeUsInRange = TIME_UNSET
        // A start code needs 4 bytes. Positions that do not hold a pack start code advance one
        // byte at a time until the scan lines up with one.
        while (packetBuffer.a() >= 4) {
            // 442 (0x1BA): pack start code
            if (s3.b_2.a(packetBuffer.a, packetBuffer.b) != 442) {
                packetBuffer.N(1)
                continue
            }
            packetBuffer.N(4)
            val scrValue = x_2.c(packetBuffer)
            if (scrValue != TIME_UNSET) {
                val scrTimeUs = (first as g0_2).b(scrValue)
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUsInRange == TIME_UNSET) {
                        // No earlier pack was at or below the target, so the whole window lies
                        // after the target and the search is told to look before inputPosition.
                        return TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition)
                    }
                    return TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPackPosition)
                }
                startOfLastPackPosition = packetBuffer.b
                if (scrTimeUs + 100000L > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(inputPosition + startOfLastPackPosition)
                }
                lastScrTimeUsInRange = scrTimeUs
            }
            // c is the buffer limit. Moving to it whenever a field is truncated makes a() drop
            // below 4, which ends the outer loop.
            val packLimit = packetBuffer.c
            // Skip to the end of the current pack.
            run skipPack@{
                if (packetBuffer.a() < 10) {
                    packetBuffer.M(packLimit)
                    return@skipPack
                }
                packetBuffer.N(9)
                // Only the low three bits are used, so between 0 and 7 stuffing bytes are passed
                // over.
                val stuffingLength = packetBuffer.z() and 7
                if (packetBuffer.a() < stuffingLength) {
                    packetBuffer.M(packLimit)
                    return@skipPack
                }
                packetBuffer.N(stuffingLength)
                if (packetBuffer.a() < 4) {
                    packetBuffer.M(packLimit)
                    return@skipPack
                }
                // 443 (0x1BB): system header start code
                if (s3.b_2.a(packetBuffer.a, packetBuffer.b) == 443) {
                    packetBuffer.N(4)
                    val systemHeaderLength = packetBuffer.G()
                    if (packetBuffer.a() < systemHeaderLength) {
                        packetBuffer.M(packLimit)
                        return@skipPack
                    }
                    packetBuffer.N(systemHeaderLength)
                }
                // Skip PES packets until the next pack (0x1BA) or the program end (0x1B9).
                while (packetBuffer.a() >= 4) {
                    val nextStartCode = s3.b_2.a(packetBuffer.a, packetBuffer.b)
                    // Any value whose upper 24 bits are not 1 lacks the start code prefix, so the
                    // PES loop also stops at bytes that begin no packet.
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }
                    packetBuffer.N(4)
                    if (packetBuffer.a() < 2) {
                        packetBuffer.M(packLimit)
                        break
                    }
                    val pesPacketLength = packetBuffer.G()
                    // The jump is clamped to the limit c, so a length field that points past the
                    // data read ends the scan instead of overrunning it.
                    packetBuffer.M(min(packetBuffer.c, packetBuffer.b + pesPacketLength))
                }
            }
            // Records where the pack scanned last ends; it becomes the restart position for an
            // underestimate.
            endOfLastPackPosition = packetBuffer.b
        }
        // Every clock value in the window was more than 100000 µs below the target, so the next
        // search begins after the last pack read here.
        if (lastScrTimeUsInRange != TIME_UNSET) {
            return TimestampSearchResult.underestimatedResult(lastScrTimeUsInRange, inputPosition + endOfLastPackPosition)
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * Shares its wrapping with i(): the result of first's own call is combined with the list in
     * second through i0_2.
     */
    override fun f(): j3.p_2 {
        return i0_2((first as s_2).f(), second as List<*>, 3, false)
    }

    /**
     * Only key down and key up events are forwarded; every other action reports the event as
     * unhandled right away. The combiner keeps state between calls, so a combining character is
     * merged into the next base character, and events must arrive in order. The callback is not
     * called here: it is wrapped and sent along with the message.
     */
    override fun handleEvent(keyEvent: KeyEvent, callback: KeyboardManager.Responder.OnKeyEventHandledCallback) {
        val action = keyEvent.action
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onKeyEventHandled(false)
            return
        }
        val character = (second as KeyboardManager.CharacterCombiner).applyCombiningCharacterToBaseCharacter(keyEvent.unicodeChar)
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val keyEventChannel = first as h7.b_2
        val responseHandler = p2.d0_2(16, callback)
        val channel = keyEventChannel.a
        val message = HashMap<String, Any>()
        message["type"] = if (isKeyUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = keyEvent.flags
        // getUnicodeChar(0) gives the character with no meta keys applied, while codePoint
        // reflects the event's current meta state.
        message["plainCodePoint"] = keyEvent.getUnicodeChar(0)
        message["codePoint"] = keyEvent.unicodeChar
        message["keyCode"] = keyEvent.keyCode
        message["scanCode"] = keyEvent.scanCode
        message["metaState"] = keyEvent.metaState
        message["character"] = character.toString()
        message["source"] = keyEvent.source
        message["deviceId"] = keyEvent.deviceId
        message["repeatCount"] = keyEvent.repeatCount
        channel.q(message, o.v_2(13, responseHandler))
    }

    /**
     * Replaces the search buffer's contents with j0_2.b and that array's size, so data from the
     * last window is not carried into the next search.
     */
    override fun onSeekFinished() {
        val packetBuffer = second as v_2
        val empty = j0_2.b
        packetBuffer.K(empty, empty.size)
    }

    override fun i(multivariantPlaylist: w2.o_2?, previousMediaPlaylist: w2.l_2?): j3.p_2 {
        return i0_2((first as s_2).i(multivariantPlaylist, previousMediaPlaylist), second as List<*>, 3, false)
    }

    /**
     * Lays out string a, a zero byte, string b, a zero byte, the longs c and d, then the raw bytes
     * e. writeBytes keeps only the low byte of each character. The reset is needed because the
     * buffer is reused across calls; toByteArray() returns a copy. An IOException is rethrown
     * unchecked.
     */
    fun encode(eventMessage: y3.a_2): ByteArray {
        val output = second as DataOutputStream
        val byteArrayOutputStream = first as ByteArrayOutputStream
        byteArrayOutputStream.reset()
        try {
            output.writeBytes(eventMessage.a)
            output.writeByte(0)
            output.writeBytes(eventMessage.b)
            output.writeByte(0)
            output.writeLong(eventMessage.c)
            output.writeLong(eventMessage.d)
            output.write(eventMessage.e)
            output.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * A result code of 0 posts the typeface to the callback; any other code posts that code
     * instead. In both cases the work runs on the executor held in second.
     */
    fun onTypefaceResult(result: w1.f_2) {
        val executor = second as n0.a_2
        val callback = first as n7.h_2
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface: Typeface = result.a
            executor.execute(y5.c_2(3, callback, typeface))
            return
        }
        executor.execute(w1.a_2(callback, resultCode))
    }

    @Throws(CameraAccessException::class)
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        // The camera manager is fetched from the provider on each call. The trace section is named
        // after the camera id, and the finally block closes it even when openCamera() throws.
        val manager = (first as Provider<*>).get() as CameraManager
        val sectionName = w.p_2.b(cameraId) + "#openCamera"
        try {
            Trace.beginSection(sectionName)
            val executor = (second as z.l_2).h.value as Executor
            manager.openCamera(cameraId, executor, callback)
        } finally {
            Trace.endSection()
        }
    }

    @Throws(IOException::class)
    fun playAudio(data: ByteArray) {
        // Inputs outside 44 to 6,000,000 bytes fail with IllegalArgumentException before any
        // earlier playback is stopped.
        require(data.size in 44..6000000)
        stopAudio()
        val source = ByteArrayMediaDataSource(data)
        // The source is stored before the player exists, so the stopAudio() in the catch block
        // also closes it when the player cannot even be created.
        second = source
        try {
            val player = MediaPlayer()
            // Held right away so that stopAudio() also releases a player that fails to prepare.
            first = player
            player.setDataSource(source)
            player.setOnCompletionListener(CompletionListener(1, this))
            player.setOnErrorListener(ErrorListener(1, this))
            player.prepare()
            player.start()
        } catch (e: Exception) {
            // Cleans up both the player and the source before rethrowing, which leaves the fields
            // null for the next call.
            stopAudio()
            throw e
        }
    }

    /**
     * Every queued id smaller than the requested one is discarded together with its event. With
     * queued ids 3, 5 and 8, pop(5) drops the event for 3, removes 5 and returns its event,
     * leaving 8. An id with no stored event returns null.
     */
    fun pop(eventId: MotionEventTracker.MotionEventId): MotionEvent? {
        val id = eventId.id
        val eventById = first as LongSparseArray<MotionEvent>
        val unusedEvents = second as PriorityQueue<Long>
        while (!unusedEvents.isEmpty() && unusedEvents.peek() < id) {
            eventById.remove(unusedEvents.poll())
        }
        if (!unusedEvents.isEmpty() && unusedEvents.peek() == id) {
            unusedEvents.poll()
        }
        val event = eventById.get(id)
        eventById.remove(id)
        return event
    }

    fun stopAudio() {
        // The field is cleared before the player is stopped, so the instance never holds a player
        // that is already being torn down.
        val player = first as MediaPlayer?
        first = null
        if (player != null) {
            try {
                // Errors from stop() are swallowed so that release() and closing the source still
                // run. A second call finds both fields null and does nothing.
                player.stop()
            } catch (e: Throwable) {
            }
        }
        if (player != null) {
            try {
                player.release()
            } catch (e: Throwable) {
            }
        }
        val source = second as ByteArrayMediaDataSource?
        source?.close()
        second = null
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 18 has a custom text; every other kind uses the default object
            // description.
            18 -> {
                val bundlePath = first as String?
                val callbackInformation = second as FlutterCallbackInformation
                "DartCallback( bundle path: " + bundlePath + ", library path: " +
                    callbackInformation.callbackLibraryPath + ", function: " + callbackInformation.callbackName + " )"
            }
            else -> super.toString()
        }
    }

    /**
     * Kind 11 runs the start action on a SafeCollector, releases it in finally, then collects
     * upstream into the raw collector. Kind 12 gets the upstream failure back from catchImpl()
     * instead of having it thrown; null means upstream completed normally. Kind 13 shares a
     * boolean flag with its wrapping collector. Kind 14 ends quietly only on an abort owned by its
     * own collector, so aborts from nested operators still propagate.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            11 -> {
                // Runs the start action on a safe collector, then collects upstream.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (first as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            12 -> {
                // Hands an upstream failure to the error action.
                val exception = (first as PlaybackController).catchImpl(collector)
                if (exception != null) {
                    (second as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, exception)
                }
            }
            13 -> {
                val ref = Ref.BooleanRef()
                (first as Flow<Any?>).collect(q7.o_2(ref, collector, second as suspend (Any?) -> Any?))
            }
            14 -> {
                val whileCollector = x.f0_2(2, second as suspend (Any?) -> Boolean, collector)
                try {
                    (first as PlaybackController).collect(whileCollector)
                } catch (e: AbortFlowException) {
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                }
            }
            else -> {
                (first as e0_2).collect(x.f0_2(4, collector, second as c2.t_2))
            }
        }
    }

    companion object {
        @JvmField
        var instance: PlaybackController? = null

        /**
         * Marks an absent timestamp: results from x_2.c() are compared with it, and it starts out
         * as the value of lastScrTimeUsInRange.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun decodeAudio(data: ByteArray): Map<String, Any> {
            require(data.size in 1..16777216)
            val dataSource = ByteArrayMediaDataSource(data)
            val extractor = MediaExtractor()
            var codec: MediaCodec? = null
            try {
                extractor.setDataSource(dataSource)
                val trackIndex = (0 until extractor.trackCount).firstOrNull {
                    val mime = extractor.getTrackFormat(it).getString("mime")
                    mime != null && mime.startsWith("audio/")
                } ?: throw IllegalStateException("Audio track missing")
                val format: MediaFormat = extractor.getTrackFormat(trackIndex)
                // At most three minutes of audio.
                require(!(format.containsKey("durationUs") && format.getLong("durationUs") > 180000000L))
                extractor.selectTrack(trackIndex)
                val decoder = MediaCodec.createDecoderByType(format.getString("mime")!!)
                codec = decoder
                format.setInteger("pcm-encoding", AudioFormat.ENCODING_PCM_16BIT)
                decoder.configure(format, null, null, 0)
                decoder.start()
                var sampleRate = format.getInteger("sample-rate")
                var channels = format.getInteger("channel-count")
                require(sampleRate in 8000..48000 && channels in 1..2)
                val info = MediaCodec.BufferInfo()
                val pcm = ByteArrayOutputStream()
                // A 30-second wall-clock budget; check() throws IllegalStateException once the
                // budget runs out, even in the middle of decoding.
                val deadline = SystemClock.elapsedRealtime() + 30000
                var outputDone = false
                var inputDone = false
                while (!outputDone) {
                    check(SystemClock.elapsedRealtime() < deadline)
                    if (!inputDone) {
                        // Waits up to 10 ms for a buffer. A negative index just skips input for
                        // this pass, and the loop tries again.
                        val inputIndex = decoder.dequeueInputBuffer(10000L)
                        if (inputIndex >= 0) {
                            val inputBuffer = decoder.getInputBuffer(inputIndex)!!
                            val sampleSize = extractor.readSampleData(inputBuffer, 0)
                            // A negative sample size means the track is exhausted, so an empty
                            // buffer flagged end-of-stream is queued exactly once.
                            if (sampleSize < 0) {
                                decoder.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                decoder.queueInputBuffer(inputIndex, 0, sampleSize, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val outputIndex = decoder.dequeueOutputBuffer(info, 10000L)
                    // A format change is accepted before any PCM is written. Afterwards it must
                    // keep the same rate and channel count, and an explicit non-16-bit encoding is
                    // rejected.
                    if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        val outputFormat: MediaFormat = decoder.outputFormat
                        val newSampleRate = outputFormat.getInteger("sample-rate")
                        val newChannels = outputFormat.getInteger("channel-count")
                        require(!(pcm.size() != 0 && (sampleRate != newSampleRate || channels != newChannels)))
                        require(newSampleRate in 8000..48000 && newChannels in 1..2)
                        require(!(outputFormat.containsKey("pcm-encoding") && outputFormat.getInteger("pcm-encoding") != AudioFormat.ENCODING_PCM_16BIT))
                        sampleRate = newSampleRate
                        channels = newChannels
                    } else if (outputIndex >= 0) {
                        try {
                            if (info.size > 0 && (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                                // No more PCM than three minutes of 16-bit audio.
                                require(pcm.size().toLong() + info.size <= sampleRate.toLong() * channels * 2 * 180)
                                val outputBuffer = decoder.getOutputBuffer(outputIndex)!!
                                (outputBuffer as Buffer).position(info.offset)
                                (outputBuffer as Buffer).limit(info.offset + info.size)
                                val chunk = ByteArray(info.size)
                                outputBuffer.get(chunk)
                                pcm.write(chunk)
                                chunk.fill(0)
                            }
                            // Only the end-of-stream flag ends the loop; buffers that carry codec
                            // configuration data are released without being copied.
                            outputDone = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                        } finally {
                            // Runs even when the size check throws, so the codec gets its output
                            // buffer back before cleanup.
                            decoder.releaseOutputBuffer(outputIndex, false)
                        }
                    }
                }
                return mapOf("pcm" to pcm.toByteArray(), "sampleRate" to sampleRate, "channels" to channels)
            } finally {
                // Failures in stop() or release() are swallowed so that the extractor and the data
                // source are still released.
                if (codec != null) {
                    try {
                        codec.stop()
                    } catch (e: Throwable) {
                    }
                    try {
                        codec.release()
                    } catch (e: Throwable) {
                    }
                }
                extractor.release()
                dataSource.close()
            }
        }
    }
}
