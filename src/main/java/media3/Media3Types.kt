package media3

import com.google.common.collect.ImmutableList
import java.io.IOException

/** Media3's extractor output. */
typealias StreamOutput = androidx.media3.extractor.ExtractorOutput

/** No extractor could read a stream; [details] says why each refused. */
class UnrecognizedFormatException(message: String?, @JvmField val details: ImmutableList<*>) : IOException(message)
