/*
 * Routes callbacks from many libraries through one object, with caseId choosing a branch where a
 * method has more than one. Most methods cast the captured target to the type they expect and
 * forward the call in one line, either to a static helper or to a method on the target. Two
 * methods do real work. onCommitContent turns content committed by a keyboard into a
 * receive-content payload for the target view. applyRulesFromFile parses a weights file into named
 * float tensors, renames their keys, builds one ml.Model and starts one file load per settings
 * entry. The only state is the two constructor fields, which no method changes.
 */
package androidx.core.view.inputmethod

import android.view.View
import okhttp3.internal.asFactory

// One callback object for many listener interfaces; caseId selects which call on the captured target a method makes.
class a_2(@JvmField val target: Any, @JvmField val caseId: Int) : InputConnectionCompat.OnCommitContentListener, androidx.arch.core.util.Function<Any?, Any?>, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, com.google.android.gms.tasks.OnFailureListener, download.BelviRiaHolder, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>, androidx.core.view.accessibility.AccessibilityViewCommand, com.google.firebase.inject.Deferred.DeferredHandler<Any?>, com.google.android.gms.tasks.Continuation<Any?, Any?>, com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>, com.google.android.datatransport.Transformer<Any?, Any?>, com.google.android.gms.ads.OnPaidEventListener, com.adjust.sdk.OnAttributionChangedListener, com.vungle.ads.internal.c0_2, com.google.android.gms.tasks.OnSuccessListener<Any?>, okhttp3.EventListener.Factory {
    /**
     * The result is true only when performReceiveContent returns null, which means the view
     * consumed all the content. Any remainder it hands back makes this return false.
     */
    override fun onCommitContent(inputContentInfo: androidx.core.view.inputmethod.InputContentInfoCompat?, flags: Int, opts: android.os.Bundle?): Boolean {
        // The content goes to the view's receive-content listener, as core's
        // InputConnectionCompat does for it: a read grant is taken first and the framework's
        // InputContentInfo is passed on in the extras.
        val info = inputContentInfo!!
        var extras = opts
        // The read grant is requested only on API 25 and above, and only when the grant flag bit
        // is set; otherwise opts reach the view unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the grant request throws, the content is refused before anything reaches the
            // view.
            try { info.requestPermission() } catch (e: Exception) { return false }
            // Copying the bundle leaves the caller's opts untouched when the extra is added.
            extras = if (opts == null) android.os.Bundle() else android.os.Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info.unwrap() as android.os.Parcelable)
        }
        // The clip has exactly one item, the content URI, described by the info's description.
        val clip = android.content.ClipData(info.description, android.content.ClipData.Item(info.contentUri))
        val payload = androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.linkUri).setExtras(extras).build()
        return androidx.core.view.ViewCompat.performReceiveContent(target as android.view.View, payload) == null
    }
    /**
     * caseId 2 takes the first branch; every other value, including unexpected ones, takes the
     * EventGDTLogger branch.
     */
    override fun apply(result: Any?): Any? = when (caseId) {
        2 -> com.applovin.impl.sdk.ad.b_2.G(target as androidx.arch.core.util.Function<*, *>, result as com.applovin.impl.ql)
        else -> com.google.firebase.sessions.EventGDTLogger.a(target as com.google.firebase.sessions.EventGDTLogger, result as com.google.firebase.sessions.SessionEvent)
    }
    /**
     * caseId 3 expects a MainAct target and also disables AdManager for MainAct before reporting;
     * any other value expects a PermissionAct.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        when (caseId) {
            3 -> {
                val act = target as com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
                com.nlbn.ads.util.AdManager.getInstance().disableForActivity(com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct::class.java)
                if (!android.provider.Settings.canDrawOverlays(act)) act.onOverlayPermissionResult() else act.onOverlayPermissionResult()
            }
            else -> {
                val act = target as com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
                if (!android.provider.Settings.canDrawOverlays(act)) act.onOverlayPermissionResult() else act.onOverlayPermissionResult()
            }
        }
    }
    /**
     * The exception is ignored; every failure is reported the same way through the target's
     * listener.
     */
    override fun onFailure(exception: java.lang.Exception) { (target as app.ads.nativead.AppUpdateListener).listener.onInstallUpdated() }
    /**
     * The file holds a 4-byte little-endian length N, then N bytes of UTF-8 JSON mapping names to
     * shape arrays, then little-endian float32 blocks, one per name in sorted order. For example,
     * {"b":[2],"a":[3]} is 17 bytes, so a is read from offset 21 for 12 bytes and b from offset 33
     * for 8 bytes; the file needs at least 41 bytes.
     */
    override fun applyRulesFromFile(rules: java.io.File) {
        val settingsList = target as List<ml.ModelSettings>
        // When CrashGuard has WeightsParser disabled, parsing is skipped and tensors stays null.
        val tensors = if (safety.CrashGuard.isDisabled(ml.WeightsParser::class.java)) null else try {
            val inputStream = java.io.FileInputStream(rules)
            // The whole file is read into memory, with the buffer sized by available().
            val len = inputStream.available()
            val dataInputStream = java.io.DataInputStream(inputStream)
            val bytes = ByteArray(len)
            dataInputStream.readFully(bytes)
            dataInputStream.close()
            // A file shorter than the 4-byte header gives null.
            if (len < 4) null else {
                var pos = 0
                val sizeBuf = java.nio.ByteBuffer.wrap(bytes, pos, 4)
                sizeBuf.order(java.nio.ByteOrder.LITTLE_ENDIAN)
                val dataLen = sizeBuf.getInt()
                pos += 4
                // A declared JSON length that runs past the end of the file gives null.
                if (len < dataLen + 4) null else {
                    val jsonStr = String(bytes, pos, dataLen, Charsets.UTF_8)
                    pos += dataLen
                    val jsonObject = org.json.JSONObject(jsonStr)
                    // names() returns null for an empty JSON object, so an empty object throws
                    // here and ends up as null through the catch.
                    val names = jsonObject.names()!!
                    val count = names.length()
                    val sortedKeys = arrayOfNulls<String>(count)
                    for (i in 0 until count) sortedKeys[i] = names.getString(i)
                    // Sorting fixes the order the data blocks are read in, so the blocks must be
                    // stored in ascending key order.
                    if (count > 1) java.util.Arrays.sort(sortedKeys)
                    val result = java.util.HashMap<String, ml.Tensor>()
                    var broke = false
                    for (key in sortedKeys) {
                        if (key == null) continue
                        val shapeArr = jsonObject.getJSONArray(key)
                        val rank = shapeArr.length()
                        val shape = IntArray(rank)
                        var prod = 1
                        // The element count is the product of the dimensions, so an empty shape
                        // array gives one float.
                        for (i in 0 until rank) { shape[i] = shapeArr.getInt(i); prod *= shape[i] }
                        val bufLen = prod * 4
                        // One tensor overrunning the file discards every tensor, including those
                        // already read.
                        if (pos + bufLen > len) { broke = true; break }
                        val wrapped = java.nio.ByteBuffer.wrap(bytes, pos, bufLen)
                        wrapped.order(java.nio.ByteOrder.LITTLE_ENDIAN)
                        val tensor = ml.Tensor(shape)
                        wrapped.asFloatBuffer().get(tensor.data, 0, prod)
                        result[key] = tensor
                        pos += bufLen
                    }
                    if (broke) null else result
                }
            }
        } catch (e: Exception) { null } catch (t: Throwable) { safety.CrashGuard.handleThrowable(ml.WeightsParser::class.java, t); null }

        val renamedTensors: java.util.HashMap<String, ml.Tensor>? = if (tensors == null) null else {
            val mapped = java.util.HashMap<String, ml.Tensor>()
            val keyMapping = ml.Model.keyMapping
            // The mapping is looked up under CrashGuard for ml.Model, so a disabled or throwing
            // Model class gives no mapping.
            val mapping = if (safety.CrashGuard.isDisabled(ml.Model::class.java)) null else try { keyMapping } catch (e: Throwable) { safety.CrashGuard.handleThrowable(ml.Model::class.java, e); null }
            var fail = false
            for ((key, value) in tensors) {
                // With the mapping class disabled there is no mapping, so the result is null.
                val newKey = if (mapping == null) null else if (mapping.containsKey(key)) mapping[key] else key
                // A key absent from the mapping keeps its name, but a key mapped to null fails the
                // whole rename. If two keys map to the same name, the one seen later in HashMap
                // iteration wins.
                if (newKey == null) { fail = true; break }
                mapped[newKey] = value
            }
            if (fail) null else mapped
        }

        // A Model constructor that throws an Exception also leaves engine null.
        val engine = try { if (renamedTensors == null) null else ml.Model(renamedTensors) } catch (e: Exception) { null }
        // On any failure above, no settings gets loadFile called.
        if (engine == null) return
        // Settings are loaded in list order; an empty list still pays for parsing and building the
        // engine.
        for (settings in settingsList) {
            val key = android.support.v4.media.e.m(StringBuilder().append(settings.name).append('_'), settings.version, "_rule")
            // Each settings gets its own callback, and all of them share the one engine.
            val callback = androidx.privacysandbox.ads.adservices.java.internal.a_2(3, settings, engine)
            loader.FileLoader.loadFile(settings.ruleSource, key, callback)
        }
    }
    /**
     * The target is unused. The network name is lowercased with the device's default locale and
     * stored asynchronously through apply().
     */
    override fun onAttributionChanged(attribution: com.adjust.sdk.AdjustAttribution) {
        com.facebook.internal.q0_2.d.edit().putString("admob_network", attribution.network.lowercase(java.util.Locale.getDefault())).apply()
    }
    /**
     * caseId 25 expects an x_2 target; any other value expects a y0_2 target.
     */
    override fun onImpression(ad: View) {
        when (caseId) {
            25 -> com.vungle.ads.o_2.e(target as com.vungle.ads.x_2, ad)
            else -> com.vungle.ads.y0_2.e(target as com.vungle.ads.y0_2, ad)
        }
    }
    /**
     * info must be an AppSetIdInfo, otherwise the cast throws.
     */
    override fun onSuccess(info: Any?) { com.vungle.ads.internal.platform.c.b(target as com.vungle.ads.internal.platform.c, info as com.google.android.gms.appset.AppSetIdInfo) }
    /**
     * This is the SuccessContinuation overload, which receives the result value rather than the
     * task.
     */
    override fun then(data: Any?): com.google.android.gms.tasks.Task<Any?> = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.b(target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse, data as com.google.firebase.remoteconfig.internal.ConfigContainer)
    /**
     * caseIds 17, 18 and 19 pick their own target types; any other value expects the target to be
     * a Task.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = when (caseId) {
        17 -> com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator.a(target as com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator, task)
        18 -> com.google.firebase.crashlytics.internal.common.Utils.c(target as java.util.concurrent.CountDownLatch, task)
        19 -> com.google.firebase.firestore.core.Transaction.b(target as com.google.firebase.firestore.core.Transaction, task)
        else -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.h(target as com.google.android.gms.tasks.Task<*>, task)
    }
    /**
     * caseId 8 loads client metrics, 9 cleans up the event store, 10 goes to Uploader and any
     * other value goes to WorkInitializer.
     */
    override fun execute(): Any? = when (caseId) {
        8 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore).loadClientMetrics()
        9 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
        10 -> com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.i(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader)
        else -> com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer.a(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer)
    }
    /**
     * caseId 15 expects the native-component proxy; any other value expects a remote-config
     * listener target.
     */
    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        when (caseId) {
            15 -> com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy.a(target as com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy, provider)
            else -> com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy.a(target as com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener, provider)
        }
    }
    /**
     * asFactory builds a factory that returns the target itself, so every call shares the same
     * listener.
     */
    override fun create(call: okhttp3.Call): okhttp3.EventListener = (target as okhttp3.EventListener).asFactory().create(call)
    /**
     * Revenue is logged with the layout's context and the ad unit id of its ad view.
     */
    override fun onPaidEvent(adValue: com.google.android.gms.ads.AdValue) { val layout = (target as ads.DefaultCallbacks).adLayout; com.nlbn.ads.util.AdRevenueLogger.logPaidEvent(layout.context, adValue, layout.adView.adUnitId, 1) }
    /**
     * The command's result is whatever BottomSheetDragHandleView.a returns for the target, view
     * and arguments.
     */
    override fun perform(view: android.view.View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean = com.google.android.material.bottomsheet.BottomSheetDragHandleView.a(target as com.google.android.material.bottomsheet.BottomSheetDragHandleView, view, arguments)
}
