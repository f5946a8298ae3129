/*
 * Packs many unrelated roles into one class: each instance holds a tag and two untyped slots,
 * `first` and `second`, which its constructor fills and which every method casts to the types it
 * needs. A method therefore works only on an instance whose slots hold those types; otherwise the
 * cast throws ClassCastException. The roles include a frame logger over a Logger and Level, a
 * bitmap pool keyed by size and config over a grouped LRU map of the same class, and fetch
 * callbacks that check a job's active load. Others are orientation probes, channel state
 * listeners, a per-key write lock registry, a header list builder, resource class lookups and a
 * Messenger sender. The `tag` chooses the branch in `probe`, `onStateChange` and `toString`.
 */
package android.support.v4.media

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.session.i_2
import androidx.collection.ArrayMap
import balancer.ForwardingState
import balancer.SubchannelBalancer
import bitmap.BitmapHolder
import bitmap.DecodeCallbacks
import bitmap.DrawableResource
import bitmap.RecyclableStream
import bitmappool.ArrayRecycler
import bitmappool.BitmapKeyPool
import bitmappool.BitmapRecycler
import bitmappool.GroupEntry
import bitmappool.PoolKey
import bitmappool.PoolStrategy
import bitmappool.SizeKey
import bytes.ByteQueue
import bytes.ImmutableBytes
import bytes.OptionTable
import channel.AddressGroup
import channel.CancellableTask
import channel.ChannelAttributes
import channel.ChannelLink
import channel.ChannelState
import channel.ChannelStateInfo
import channel.StateListener
import checks.NullChecks
import com.google.common.base.Preconditions
import decoder.SizingListener
import diskcache.WriteLock
import diskcache.WriteLockPool
import engine.ResourceRef
import engine.SourceFetchJob
import frames.FrameError
import frames.FrameSettings
import http.HeaderBuilder
import json.JsonEscapes
import load.HeaderParser
import load.LoadOptions
import load.OrientationProbe
import load.ResultEncoder
import logging.Directions
import modelloader.LoadRequest
import registry.ResourceEntry
import selection.ByteSelector
import tasks.TaskAdapter
import transport.FrameTransport
import transport.SettingId
import url.HttpAddress
import util.BitmapSizes
import util.Buffers
import util.CatchingStream
import util.ClassTripleKey
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger

class n_2 : OrientationProbe, com.bumptech.glide.load.data.d_2, PoolStrategy, ResultEncoder, DecodeCallbacks,
    StateListener {
    @JvmField
    var tag: Int = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Stores the arguments as given; the methods later cast `first` and `second` to whatever types
     * their role needs.
     */
    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Fills the slots with fresh containers for the role that `tag` selects. For example, tag 7
     * pairs a key pool with a tag-8 instance, which is the grouped LRU map that `put`, `get` and
     * `removeLast` use. Tag 24 leaves `first` null, and any tag not listed gets two HashMaps.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            7 -> {
                first = BitmapKeyPool(0)
                second = n_2(8)
            }

            8 -> {
                first = GroupEntry(null)
                second = HashMap<Any, Any>()
            }

            9 -> {
                first = HashMap<Any, Any>()
                second = WriteLockPool(0)
            }

            15 -> {
                first = AtomicReference<Any>()
                second = ArrayMap<Any, Any>()
            }

            16 -> {
                first = ArrayList<Any>()
                second = HashMap<Any, Any>()
            }

            19 -> {
                first = HashMap<Any, Any>()
                second = null
            }

            24 -> {
                // Only `second` is set, so `first` keeps its null default until a caller assigns
                // it.
                second = HeaderBuilder(6)
            }

            26 -> {
                first = AtomicLong()
                second = AtomicLong()
            }

            else -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Tag 17 keeps a latch of count one in `second`, and `first` stays null.
     */
    constructor(callable: com.facebook.p_2) {
        this.tag = 17
        // The latch is assigned before the task is submitted because the TaskAdapter receives
        // `this`, and the task may run before the constructor returns.
        this.second = CountDownLatch(1)
        com.facebook.q_2.c().execute(FutureTask(TaskAdapter(2, this, callable)))
    }


    /**
     * The first two arguments are stored crosswise: `n_2(a, b, 5)` gives `second = a` and `first =
     * b`.
     */
    constructor(first: Any?, second: Any?, tag: Int) {
        this.tag = tag
        this.second = first
        this.first = second
    }

    constructor(source: n_2, unused: Int) : this(source) {
        this.tag = 25
    }

    /**
     * Builds a tag-25 instance from another instance, whose `first` must be an HttpAddress and
     * whose `second` must be a HeaderBuilder; `toString` then prints `first` as the url.
     */
    constructor(source: n_2) {
        this.tag = 25
        this.first = (source.first as HttpAddress)
        val headers = source.second as HeaderBuilder
        this.second = i_2(headers, 0)
    }
    constructor(level: Level) : this(level, Logger.getLogger(FrameTransport::class.java.name))
    /**
     * Tag 23 is the frame logger role. `checkNotNull` throws NullPointerException with the message
     * "level" or "logger" if either argument is null.
     */
    constructor(level: Level, logger: Logger) {
        tag = 23
        second = Preconditions.checkNotNull(level, "level")
        first = Preconditions.checkNotNull(logger, "logger")
    }

    constructor(u2: CancellableTask, future: ScheduledFuture<*>, unused: Int) : this(u2, future) {
        this.tag = 22
    }
    /**
     * Tag 22 pairs a task with its scheduled future so that `cancel` can stop both.
     */
    constructor(u2: CancellableTask, future: ScheduledFuture<*>) {
        tag = 22
        first = Preconditions.checkNotNull(u2, "runnable")
        second = Preconditions.checkNotNull(future, "future")
    }
    /**
     * Delegates to the tag constructor, which puts two zeroed AtomicLong counters in the slots for
     * `clearCounters`.
     */
    constructor(e: e) : this(26) {
        tag = 26
    }
    /**
     * Wraps the binder in a Messenger so that `sendMessage` can post to it.
     */
    constructor(binder: IBinder, bundle: Bundle?) {
        this.tag = 0
        this.first = Messenger(binder)
        this.second = bundle
    }

    /**
     * Logs only the settings whose id is marked set. Because it is an EnumMap, they print in the
     * enum's declaration order, and `ack` is always printed as false.
     */
    fun describeSettings(streamId: Int, settings: FrameSettings) {
        // Checking the level first skips building the map and the message when the level is
        // disabled.
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            val settings_str: MutableMap<SettingId, Int> = EnumMap(SettingId::class.java)
            for (value in SettingId.values()) {
                if (settings.isSet(value.id)) {
                    settings_str[value] = settings.values[value.id]
                }
            }

            logger.log(level, Directions.label(streamId) + " SETTINGS: ack=" + false + " settings=" + settings_str)
        }
    }

    fun logWindowUpdate(streamId: Int, windowSizeIncrement: Int, a: Long) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            logger.log(level, Directions.label(streamId) + " WINDOW_UPDATE: streamId=" + windowSizeIncrement + " windowSizeIncrement=" + a)
        }
    }
    /**
     * Each log method calls this first, and it requires the slots to hold a Logger and a Level.
     */
    fun isLoggable(): Boolean {
        val logger = first as Logger
        val level = second as Level
        return logger.isLoggable(level)
    }

    /**
     * With no recycler in `second` the array is freshly allocated; otherwise the recycler is asked
     * for a byte array of at least `size`.
     */
    fun allocateBytes(size: Int): ByteArray {
        val h: ArrayRecycler? = second as ArrayRecycler?
        return if (h == null) {
            ByteArray(size)
        } else h.obtain(ByteArray::class.java, size) as ByteArray
    }

    companion object {
        /**
         * JSON-quotes and escapes each name into bytes and builds a selector over them. It returns
         * a tag-1 instance holding a copy of the names and that selector. Runs of characters that
         * need no escape are copied in one range write.
         */
        @JvmStatic
        fun optionsOf(vararg names: String): n_2 {
            try {
                val encoded = arrayOfNulls<ImmutableBytes>(names.size)
                val buffer = ByteQueue()
                for (index in names.indices) {
                    val name = names[index]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    // Byte 34 is the double quote that opens the JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (i in 0 until length) {
                        val ch = name[i]
                        val replacement: String
                        // ASCII characters are escaped only where the replacement table has a
                        // non-null entry. U+2028 and U+2029 get explicit escapes, and any other
                        // non-ASCII character is copied raw with its run.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < i) {
                            buffer.writeUtf8Range(last, i, name)
                        }
                        buffer.writeUtf8(replacement)
                        last = i + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)
                    }
                    buffer.writeByte(34)
                    // drop the opening quote
                    buffer.readByte()
                    // Because one byte was already read off the queue, the stored bytes for a name
                    // hold what follows the opening quote, including the closing quote.
                    encoded[index] = buffer.readByteString()
                }
                // The names are cloned so that later changes to the caller's vararg array cannot
                // alter the returned table.
                val copy = names.clone()
                OptionTable.flags
                return n_2(1, copy, ByteSelector.of(encoded))
            } catch (e: IOException) {
                // The writes go to an in-memory queue, so an IOException is turned into an
                // unchecked AssertionError.
                throw AssertionError(e)
            }
        }

        /**
         * Renders a buffer as hex for logging and caps the output at the first 64 bytes: a
         * 100-byte buffer prints 64 bytes of hex followed by "...".
         */
        @JvmStatic
        fun snapshot(buffer: ByteQueue): String {
            val size = buffer.size
            if (size <= 64L) {
                return buffer.allBytes().hex()
            }
            return buffer.leadingBytes(Math.min(size, 64L).toInt()).hex() + "..."
        }

        /**
         * For example 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; a null config prints as
         * "null".
         */
        @JvmStatic
        fun describe(width: Int, height: Int, config: Bitmap.Config?): String {
            return "[$width" + "x" + height + "], " + config
        }

        /**
         * Decodes through ImageDecoder with a SizingListener that applies the requested size and
         * options. Any result that is not an AnimatedImageDrawable is rejected with an
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: LoadOptions
        ): DrawableResource {
            val result =
                ImageDecoder.decodeDrawable(
                    source, SizingListener(
                        width, height, options
                    )
                )
            if (result is AnimatedImageDrawable) {
                return DrawableResource(result, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: $result")
            }

        }
    }

    /**
     * Receives fetched data for the tag's load request; `first` is the request and `second` is the
     * job.
     */
    override fun l(data: Any?) {
        val job = second as SourceFetchJob
        val request = first as LoadRequest
        val activeLoad = job.activeLoad
        // Data from a request that is no longer the job's active load is dropped, so late
        // callbacks from replaced loads do nothing.
        if (activeLoad != null && activeLoad === request) {
            val currentJob = second as SourceFetchJob
            val currentRequest = first as LoadRequest
            val cacheStrategy = currentJob.helper.cacheStrategy
            // Null data, or data the cache strategy will not cache for this fetcher, is passed
            // straight to the callback. Otherwise it is parked in `pendingData` and the job is
            // rescheduled so that it can be cached first.
            if ((data == null || !cacheStrategy.isCacheable(currentRequest.fetcher.d()))) {
                val callback = currentJob.callback
                val sourceKey = currentRequest.sourceKey
                val fetcher = currentRequest.fetcher
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.d(), currentJob.originKey)
            } else {
                currentJob.pendingData = data
                currentJob.callback.reschedule()
            }
        }
    }

    /**
     * If the wrapped stream recorded an exception during decoding, the bitmap, if any, goes back
     * to the recycler before the exception is rethrown, so a failed decode does not leave a live
     * bitmap.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, recycler: BitmapRecycler) {
        val exception = (second as CatchingStream).exception
        if (exception != null) {
            bitmap?.let { recycler.recycle(it) }
            throw exception
        }

    }

    /**
     * Reports a fetch failure under the job's origin key, with the same stale-request check as
     * `l`.
     */
    override fun c(exception: Exception) {
        val job = second as SourceFetchJob
        val request = first as LoadRequest
        val activeLoad = job.activeLoad
        if (activeLoad != null && activeLoad === request) {
            val currentJob = second as SourceFetchJob
            val currentRequest = first as LoadRequest
            val callback = currentJob.callback
            val originKey = currentJob.originKey
            val fetcher = currentRequest.fetcher
            callback.onFetchFailed(originKey, exception, fetcher, fetcher.d())
        }
    }

    override fun onBoundsObtained() {
        val stream = first as RecyclableStream
        // Under the stream's own lock, the mark limit is set to the number of bytes already
        // buffered.
        synchronized(stream) { stream.markLimit = stream.buffer.size }
    }

    override fun describeBitmap(bitmap: Bitmap): String {
        return describe(bitmap.width, bitmap.height, bitmap.config)
    }

    override fun describeSize(width: Int, height: Int, config: Bitmap.Config?): String {
        return describe(width, height, config)
    }

    override fun sizeOf(bitmap: Bitmap): Int {
        return BitmapSizes.byteSize(bitmap)
    }

    /**
     * Files the bitmap in the grouped map under its exact width, height and config.
     */
    override fun put(bitmap: Bitmap) {
        val keyPool = first as BitmapKeyPool
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        // Keys come from a pool. If an equal key already exists, `store` releases this one back to
        // the pool.
        val key = keyPool.acquire() as SizeKey
        key.width = width
        key.height = height
        key.config = config
        (second as n_2).store(key, bitmap)
    }

    /**
     * Returns the most recently stored bitmap with exactly this width, height and config, or null
     * if none is pooled.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (first as BitmapKeyPool).acquire() as SizeKey
        key.width = width
        key.height = height
        key.config = config
        return (second as n_2).take(key) as Bitmap?
    }

    /**
     * Evicts from the least recently taken group, as `evictLast` describes.
     */
    override fun removeLast(): Bitmap? {
        return (second as n_2).evictLast() as Bitmap?
    }

    /**
     * Requires `first` to be a BitmapRecycler and `second` a ResultEncoder, as `encodeDrawable`
     * uses them.
     */
    override fun encode(i0: Any, file: File, options: LoadOptions): Boolean {
        return encodeDrawable(i0 as ResourceRef, file, options)
    }

    override fun encodeStrategy(options: LoadOptions): Int {
        return (second as ResultEncoder).encodeStrategy(options)
    }

    /**
     * Tag 2 probes a ByteBuffer and every other tag probes an InputStream. In both cases the
     * source is restored afterwards so that a later decode reads from the start.
     */
    override fun probe(parser: HeaderParser): Int {
        return when (tag) {
            2 -> {
                try {
                    parser.orientationOf(first as ByteBuffer, second as ArrayRecycler)
                } finally {
                    // The rewind is in `finally` so that the buffer position is restored even when
                    // the parser throws.
                    Buffers.rewind(first as ByteBuffer)
                }
            }

            else -> {
                // Resetting the stream returns it to its mark, so a mark covering the header must
                // have been set before this call.
                try {
                    parser.streamOrientationOf(
                        first as InputStream,
                        second as ArrayRecycler
                    )
                } finally {
                    (first as InputStream).reset()
                }
            }
        }
    }

    /**
     * `cancel(false)` does not interrupt a run already in progress; the `cancelled` flag is the
     * only other signal this method gives the task.
     */
    fun cancel() {
        val task = first as CancellableTask
        task.cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Tag 27 forwards to another listener; every other tag treats `first` as a link and `second`
     * as the balancer that owns it.
     */
    override fun onStateChange(stateInfo: ChannelStateInfo) {
        when (tag) {
            27 -> {
                val forwarding = second as ForwardingState
                // The latest state is recorded even after shutdown; only the forwarding stops.
                forwarding.lastState = stateInfo
                if (!forwarding.shutdown) (first as StateListener).onStateChange(stateInfo)
            }
            else -> {
                val balancer = second as SubchannelBalancer
                val link = first as ChannelLink
                val links = balancer.links
                val key = AddressGroup(link.addressGroup().addresses, ChannelAttributes.EMPTY)
                // Acts only if the balancer's map still holds this very link for its addresses, so
                // callbacks from replaced links are ignored.
                if ((links as HashMap<AddressGroup, Any?>)[key] === link) {
                    val newState = stateInfo.state
                    val transientFailure = ChannelState.TRANSIENT_FAILURE
                    val idle = ChannelState.IDLE
                    if (newState == transientFailure || newState == idle) balancer.helper.refresh()
                    // A link that drops to IDLE is asked to connect again right away.
                    if (newState == idle) link.connect()
                    val ref = SubchannelBalancer.stateRefOf(link)
                    val currentState = (ref.value as ChannelStateInfo).state
                    val connecting = ChannelState.CONNECTING
                    // A link in TRANSIENT_FAILURE keeps that state while it reports CONNECTING or
                    // IDLE. For example, failure then CONNECTING leaves the state unchanged, while
                    // failure then READY stores READY and updates the balancer.
                    if (!currentState.equals(transientFailure) || !(newState.equals(connecting) || newState.equals(
                            idle
                        ))) {
                        ref.value = stateInfo
                        balancer.updateState()
                    }
                }
            }
        }
    }

    /**
     * Wraps the drawable's bitmap with the recycler in `first` and passes it to the encoder in
     * `second`. The drawable must be a BitmapDrawable or the cast throws.
     */
    fun encodeDrawable(resource: ResourceRef, file: File, options: LoadOptions): Boolean {
        val holder = BitmapHolder(
            (resource.get() as BitmapDrawable).bitmap, first as BitmapRecycler
        )
        return (second as ResultEncoder).encode(holder, file, options)
    }

    /**
     * Appends a value to its key's group. A new group is linked at the tail, just before the head
     * sentinel held in `first`, and an existing group keeps its place.
     */
    fun store(key: PoolKey, value: Any?) {
        var entry = (second as MutableMap<PoolKey, GroupEntry>)[key]
        if (entry == null) {
            entry = GroupEntry(key)
            // move the new entry to the tail, just before the head
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            val head = first as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            (second as MutableMap<PoolKey, GroupEntry>)[key] = entry
        } else {
            key.release()
        }
        // The value list is created lazily on the first store.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Moves the key's group to the front, right after the head, so recently taken groups are
     * evicted last. It then pops the group's newest value.
     */
    fun take(key: PoolKey): Any? {
        var entry = (second as MutableMap<PoolKey, GroupEntry>)[key]
        if (entry == null) {
            // A miss still creates and links an empty group for the key, so that `evictLast` can
            // later remove it.
            entry = GroupEntry(key)
            (second as MutableMap<PoolKey, GroupEntry>)[key] = entry
        } else {
            key.release()
        }
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        entry.prev = (first as GroupEntry)
        entry.next = (first as GroupEntry).next
        entry.next.prev = entry
        entry.prev.next = entry
        val list = entry.values
        val size = list?.size ?: 0
        // Returns null when the group holds no values, including a group created just now.
        if (size <= 0) {
            return null
        }
        return list?.removeAt(size - 1)
    }

    /**
     * Remembers each name once, in first-seen order, and returns its list, which is created on
     * first use. Because the method is synchronized on `this`, it does not run at the same time as
     * `findResourceClasses`.
     */
    @Synchronized
    fun listFor(str: String?): MutableList<Any?> {
        val names = first as MutableList<String?>
        if (!names.contains(str)) {
            names.add(str)
        }
        var list = (second as MutableMap<String?, MutableList<Any?>>)[str]
        if (list == null) {
            list = ArrayList()
            (second as MutableMap<String?, MutableList<Any?>>)[str] = list
        }
        return list
    }

    /**
     * Walks from the tail toward the head and pops the newest value from the first group that
     * still has one. Each empty group passed on the way is unlinked, dropped from the map and has
     * its key returned to the pool.
     */
    fun evictLast(): Any? {
        var last: GroupEntry = (first as GroupEntry).prev
        while (last != (first as GroupEntry)) {
            var popped: Any? = null
            val elements = last.values
            if (elements != null && elements.size > 0) {
                popped = elements.removeAt(elements.size - 1)
            }
            if (popped != null) {
                return popped
            }

            last.prev.next = last.next
            last.next.prev = last.prev
            (second as MutableMap<Any?, Any?>).remove(last.key)
            (last.key as PoolKey).release()
            // `last.prev` still points at the neighbour after unlinking, so the walk goes on from
            // there. When it reaches the head, null is returned.
            last = last.prev
        }

        return null

    }

    /**
     * Goes through the names in the order `listFor` first saw them and collects each resource
     * class, without duplicates, whose data class accepts `service` and which is itself a subtype
     * of `listener`.
     */
    @Synchronized
    fun findResourceClasses(service: Class<*>, listener: Class<*>): ArrayList<Any?> {
        val result: ArrayList<Any?> = ArrayList<Any?>()
        val keys = first as List<String>
        for (key in keys) {
            val registry = (second as MutableMap<String, List<ResourceEntry>>)[key] ?: continue

            for (entry in registry) {
                if (entry.dataClass.isAssignableFrom(service) && listener.isAssignableFrom(entry.resourceClass) && !result.contains(
                        entry.resourceClass
                    )
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Locks the map itself rather than `this`, so it does not wait on `listFor` or
     * `findResourceClasses`.
     */
    fun putResourceClasses(c1: Class<*>?, c2: Class<*>?, c3: Class<*>?, l: MutableList<*>?) {
        synchronized(second as ArrayMap<Any?, Any?>) {
            (second as ArrayMap<Any?, Any?>).put(ClassTripleKey(c1, c2, c3), l)
        }
    }

    /**
     * Drops one holder of the key's lock. The last holder removes the lock from the map and
     * returns it to the pool. Releasing a lock with no holders, or finding a different lock under
     * the key, throws IllegalStateException.
     */
    fun releaseLock(safeKey: String) {
        val loadIdLock: WriteLock
        synchronized(this) {
            val tmp = (first as MutableMap<String, WriteLock?>)[safeKey]
            NullChecks.check(tmp)
            loadIdLock = tmp as WriteLock
            val holders = loadIdLock.holders
            if (holders < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${loadIdLock.holders}"
                )
            }
            loadIdLock.holders = holders - 1
            if (loadIdLock.holders == 0) {
                val removed = (first as MutableMap<String?, WriteLock?>).remove(safeKey)
                if (removed != loadIdLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: "
                                + loadIdLock
                                + ", but actually removed: "
                                + removed
                                + ", safeKey: "
                                + safeKey
                    )
                }
                (second as WriteLockPool).offer(removed)
            }
        }
        // The lock is unlocked only after the bookkeeping monitor on `this` has been released.
        loadIdLock.lock.unlock()
    }

    /**
     * Each counter is reset separately, so a reader between the two calls can see one counter
     * zeroed and the other not.
     */
    fun clearCounters() {
        (first as AtomicLong).set(0L)
        (second as AtomicLong).set(0L)
    }

    /**
     * Posts a pooled Message with `arg1` set to 1, the given data and a reply Messenger. If the
     * receiving process has died, `send` throws RemoteException.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val msg: Message = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.setData(data)
        msg.replyTo = replyTo
        val messenger = first as Messenger
        messenger.send(msg)
    }

    /**
     * The length field reports `byteCount`, while the bytes field shows at most the first 64 bytes
     * of the buffer, rendered by `snapshot`.
     */
    fun logData(direction: Int, streamId: Int, buffer: ByteQueue, byteCount: Int, endStream: Boolean) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            logger.log(level, Directions.label(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + byteCount + " bytes=" + snapshot(buffer))
        }
    }

    /**
     * The debug data is copied into a queue only so that `snapshot` can hex it; `length` still
     * gives its full size.
     */
    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: FrameError?, debugData: ImmutableBytes) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            val length = debugData.size()
            val buffer = ByteQueue()
            buffer.write(debugData)
            logger.log(level, Directions.label(direction) + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode.toString() + " length=" + length + " bytes=" + snapshot(
                buffer))
        }
    }

    fun logPing(streamId: Int, payload: Long) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            logger.log(level, Directions.label(streamId) + " PING: ack=" + false + " bytes=" + payload)
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: FrameError?) {
        if (isLoggable()) {
            val logger = first as Logger
            val level = second as Level
            logger.log(level, Directions.label(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode)
        }
    }

    /**
     * Tag 8 lists the groups from most recently taken to least, as "{key:count}", for example
     * "GroupedLinkedMap( {k1:2}, {k2:0} )". With no groups it gives "GroupedLinkedMap(  )".
     */
    override fun toString(): String {
        return when (tag) {
            7 -> {
                "AttributeStrategy:\n  ${second}"
            }
            8 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                var entry: GroupEntry = (first as GroupEntry).next
                var hasEntries = false
                while (entry != first) {
                    builder.append('{')
                    builder.append(entry.key)
                    builder.append(':')
                    val list = entry.values
                    builder.append(list?.size ?: 0)
                    builder.append("}, ")
                    entry = entry.next
                    hasEntries = true
                }
                // Removes the ", " after the last group.
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                builder.append(" )")
                builder.toString()
            }
            25 -> {
                "Request{url=" + first + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Replaces every header whose name matches case-insensitively, then appends this name with its
     * trimmed value. Names and values may contain only characters from 0x20 to 0x7e, and an empty
     * name is rejected.
     */
    fun addHeader(name: String, value: String?) {
        val m = (second as HeaderBuilder).namesAndValues as MutableList<String>
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val j = name.length
        for (i in 0 until j) {
            val c = name[i]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        c.code,
                        i,
                        name
                    )
                )
            }
        }
        // Throws IllegalArgumentException with the message "value == null".
        requireNotNull(value) { "value == null" }

        val j2 = value.length
        for (i2 in 0 until j2) {
            val c2 = value[i2]
            if (c2 <= '\u001f' || c2 >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        c2.code,
                        i2,
                        value
                    )
                )
            }
        }

        // Names sit at even indices with their values right after them. After a removal the index
        // is stepped back by 2 so that the pair that moved into that slot is checked too. For
        // example, [Host, a, Accept, b] with "host" and "c" becomes [Accept, b, host, c].
        var i3 = 0
        while (i3 < m.size) {
            if (name.equals(m[i3], ignoreCase = true)) {
                m.removeAt(i3) // name
                m.removeAt(i3) // value
                i3 -= 2
            }
            i3 += 2
        }

        m.add(name)
        // The value is checked before it is trimmed, so a tab or other control character at either
        // end is still rejected.
        m.add(value.trim())
    }

}
