package builtins

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import proto.ExtensionTable

/** kotlin-reflect's version of the built-ins format. */
typealias BuiltInsVersion = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object BuiltInsExtensions {
    /** Registers the built-ins' protobuf extensions. */
    @JvmStatic
    fun registerAll(table: ExtensionTable) = BuiltInsProtoBuf.registerAllExtensions(table.registry)
}
