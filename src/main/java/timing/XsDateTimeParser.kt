package timing

import android.net.Uri
import upstream.ParsingLoadable
import util.FutureUtils

/** Parses a server's time reply as xs:dateTime, in ms since the epoch. */
class XsDateTimeParser(@JvmField val kind: Int) : ParsingLoadable.Parser {
    override fun parse(uri: Uri, data: ByteArray): Any? = FutureUtils.parseXsDateTime(String(data).trim())
}
