package app.ads

import java.net.URL

// Function reference to the URL(String) constructor.
object UrlFactory : Function1<String, URL> {
    /**
     * Throws MalformedURLException when the string has no known protocol or cannot be parsed.
     */
    override fun invoke(p1: String): URL = URL(p1)
}
