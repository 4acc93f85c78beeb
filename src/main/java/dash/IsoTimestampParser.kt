package dash

import android.net.Uri
import upstream.ParsingLoadable
import java.time.Instant

/** Parses a server's time reply as an ISO 8601 instant, in ms since the epoch. */
class IsoTimestampParser : ParsingLoadable.Parser {
    override fun parse(uri: Uri, data: ByteArray): Any? = Instant.parse(String(data).trim()).toEpochMilli()
}
