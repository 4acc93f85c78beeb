package fragments

import builtins.BuiltInsVersion
import builtinsproto.BuiltInsMessage
import pelvanix.ModuleHost
import names.QualifiedName
import storage.StorageProvider

/** A package of Kotlin's built-in declarations, read from its .kotlin_builtins file. */
class BuiltInsFragment(
    val fqName: QualifiedName,
    val storageManager: StorageProvider,
    val module: ModuleHost,
    val message: BuiltInsMessage,
    val version: BuiltInsVersion,
)
