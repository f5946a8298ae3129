/*
 * Implements a_2 by opening the given URL string as an InputStream, so malformed URLs and
 * connection failures both reach the caller as IOException.
 */
package app.net

import java.io.IOException
import java.io.InputStream
import java.net.URL

import com.ironsource.sdk.utils.a.a_2

object UrlStreamOpener : a_2 {
    @Throws(IOException::class)
    override fun a(url: String): InputStream {
        return URL(url).openStream()
    }
}
