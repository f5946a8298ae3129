/*
 * Closes over two values and a kind: call casts object and parameters to the types that kind
 * expects and returns the result of one static call. Kinds 6, 5, 4, 3 and any kind outside 0 to 6
 * forward to Firebase helpers, kinds 1 and 0 load a Lottie composition synchronously, and kind 2
 * runs a nested Callable and signals a latch.
 */
package background

import android.support.v4.media.n_2
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred tasks, selected by [kind], on the two captured values.
 */
internal class TaskCallable(
    @JvmField val kind: Int,
    @JvmField val `object`: Any?,
    @JvmField val parameters: Any?
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        when (kind) {
            6 -> {
                return FirebaseRemoteConfig.b(
                    this.`object` as FirebaseRemoteConfig,
                    this.parameters as FirebaseRemoteConfigSettings
                )
            }
            5 -> {
                return FirestoreClient.q(
                    `object` as FirestoreClient,
                    parameters as Query
                )
            }
            4 -> {
                return FirestoreClient.u(
                    `object` as FirestoreClient,
                    parameters as DocumentKey
                )
            }
            3 -> {
                return UserMetadata.b(
                    `object` as UserMetadata,
                    parameters as List<*>
                )
            }
            2 -> {
                // The nested result goes into holder.c_3 and the latch in holder.d is counted down
                // in finally, so a waiting thread is released even when the callable throws; the
                // exception still propagates from call.
                val holder = `object` as n_2
                val callable = parameters as Callable<*>
                try {
                    holder.c_3 = callable.call()
                } finally {
                    (holder.d as CountDownLatch?)?.countDown()
                }
                return null
            }
            1 -> {
                val stream =
                    `object` as InputStream
                val cacheKey = parameters as String
                return LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
            }
            0 -> {
                val lottieAnimationView = `object` as LottieAnimationView
                val loadedName = parameters as String
                // With caching on, the key is "asset_" plus the asset name, so "anim.json" gives
                // "asset_anim.json"; with caching off a null key is passed.
                return if (lottieAnimationView.cacheComposition) {
                    val context = lottieAnimationView.context
                    val key = "asset_$loadedName"
                    LottieCompositionFactory.fromAssetSync(context, loadedName, key)
                } else {
                    LottieCompositionFactory.fromAssetSync(lottieAnimationView.context, loadedName, null)
                }
            }
            else -> {
                // Any kind outside 0 to 6 lands here and needs a ConfigCacheClient and a
                // ConfigContainer, else the casts throw.
                return ConfigCacheClient.a(
                    `object` as ConfigCacheClient,
                    parameters as ConfigContainer
                )
            }
        }
    }
}
