/*
 * Wraps one deferred job in a Callable whose work is chosen by kind, so it can run later against
 * the captured object. Kinds 4, 3, 2 and 0 each cast the object and return one call's result, with
 * 0 wrapping a LottieComposition in a LottieResult, and any kind outside 0 to 4 treats the object
 * as a Lazy. Kind 1 restores a cached Facebook access token and profile from preferences, then
 * does SDK start-up work guarded by CrashGuard, and returns null.
 */
package background

import android.os.Bundle
import android.util.Log
import auth.AccessTokenSupport
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.y0_2
import guard.CrashGuard
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import android.content.pm.PackageManager

/**
 * Runs one of several deferred tasks, selected by [kind], on the captured value.
 */
internal class InitCallable(
    @JvmField val `object`: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            4 -> {
                return (`object` as ConfigStorageClient).read()
            }
            3 -> {
                return (`object` as RemoteConfigComponent).getDefault()
            }
            2 -> {
                return FirebaseInstallations.e(`object` as FirebaseInstallations)
            }
            1 -> {
                android.support.v4.media.e.z(`object`)

                // Restore the cached access token
                val accessTokenManager = com.facebook.h_2.f.l()
                val preferences = accessTokenManager.b.a
                // Yields a token only when the preference key exists, holds a non-null string and
                // that string parses as JSON; malformed JSON is swallowed and leaves the token
                // null.
                val accessToken: com.facebook.a_2? =
                    if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                        val cachedToken =
                            preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                        if (cachedToken != null) {
                            try {
                                AccessTokenSupport.fromJson(JSONObject(cachedToken))
                            } catch (e: JSONException) {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Only a restored token is passed on; with none the manager is left untouched.
                if (accessToken != null) {
                    accessTokenManager.c(accessToken, false)
                }

                // Restore the cached profile
                val profileManagers = com.facebook.g0_2.d
                val profileManager = profileManagers.getInstance()
                val cachedProfile =
                    profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", null)
                // Same pattern as the token: a missing or malformed profile string gives null, and
                // only a parsed profile is handed to the manager.
                val profile: com.facebook.e0_2? = if (cachedProfile != null) {
                    try {
                        com.facebook.e0_2(JSONObject(cachedProfile))
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (profile != null) {
                    profileManager.a(profile, false)
                }
                // Acts only when a current token is active and the profile instance's c is still
                // null.
                if (AccessTokenSupport.isCurrentTokenActive()) {
                    if (profileManagers.getInstance().c == null) {
                        val currentToken = AccessTokenSupport.currentToken()
                        if (currentToken != null) {
                            if (!AccessTokenSupport.isCurrentTokenActive()) {
                                profileManagers.getInstance().a(null, true)
                            } else {
                                com.facebook.internal.m0_2.p(AccessTokenSupport(), currentToken.g)
                            }
                        }
                    }
                }

                val context = com.facebook.q_2.a()
                val applicationId = com.facebook.q_2.d
                // The logger is built and its task queued only when k0_2.c() is true; checkNotNull
                // throws IllegalStateException if no executor is returned.
                if (com.facebook.k0_2.c()) {
                    val logger = com.facebook.appevents.m_2(context, applicationId)
                    val executor = checkNotNull(com.facebook.appevents.m_2.b())
                    executor.execute(com.facebook.appevents.l_2(0, context, logger))
                }

                // Skipped entirely when CrashGuard already flags k0_2; inside, an unknown package
                // name is ignored and any other Throwable goes to CrashGuard.handle instead of
                // escaping call.
                if (!CrashGuard.isCrashing(com.facebook.k0_2::class.java)) {
                    try {
                        val appContext = com.facebook.q_2.a()
                        val applicationInfo = appContext.packageManager
                            .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                        val metaData = applicationInfo.metaData
                        // Proceeds only when the manifest meta-data sets
                        // com.facebook.sdk.AutoAppLinkEnabled to true; absent meta-data or key
                        // counts as false.
                        if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            val logger = com.facebook.appevents.m_2(appContext, null)
                            val bundle = Bundle()
                            // When m0_2.w() is false, the scheme warning is both put in the event
                            // bundle and written to the log.
                            if (!com.facebook.internal.m0_2.w()) {
                                bundle.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                                Log.w(
                                    "com.facebook.k0",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                            }
                            if (com.facebook.k0_2.c()) {
                                logger.d("fb_auto_applink", bundle)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    } catch (e: Throwable) {
                        CrashGuard.handle(com.facebook.k0_2::class.java, e)
                    }
                }

                val applicationContext = com.facebook.q_2.a().applicationContext
                val logger = com.facebook.appevents.m_2(applicationContext, null)
                // Guarded like the block above but keyed on the logger instance; any Throwable
                // from the call goes to CrashGuard.handle.
                if (!CrashGuard.isCrashing(logger)) {
                    try {
                        com.facebook.appevents.h_2.c(com.facebook.appevents.q_2.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashGuard.handle(logger, e)
                    }
                }
                // Kind 1 produces no value for the caller.
                return null
            }
            0 -> {
                return LottieResult(`object` as LottieComposition)
            }
            else -> {
                // Fallback for every kind outside 0 to 4; the object must be a Lazy or the cast
                // throws.
                return y0_2.a(`object` as Lazy<*>)
            }
        }
    }
}
