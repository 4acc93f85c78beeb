package text

import java.nio.charset.Charset

/** Charsets text is read in. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
