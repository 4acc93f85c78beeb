/*
 * Each invoke returns a KType from typeOf for indices 0 through 8, and a fixed string for any
 * other index, hence the Any? result. The companion holds one shared instance per index 0 to 8.
 */
package app.filesystem

import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.FileSystemUploadOptions
import kotlin.reflect.typeOf

// Lazily supplies the argument types of the module's functions; the last case supplies the asset URI prefix.
class TypeSupplier(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> typeOf<DownloadOptionsLegacy>()
        // typeOf keeps nullability, so these two differ from indices 3, 4 and 6 to 8 only in being
        // marked nullable.
        1, 2 -> typeOf<String?>()
        3, 4 -> typeOf<String>()
        5 -> typeOf<FileSystemUploadOptions>()
        6, 7, 8 -> typeOf<String>()
        else -> "asset:///"
    }

    companion object {
        @JvmField val downloadOptionsClass = TypeSupplier(0)
        @JvmField val stringClassOne = TypeSupplier(1)
        @JvmField val stringClassTwo = TypeSupplier(2)
        @JvmField val stringClassThree = TypeSupplier(3)
        @JvmField val stringClassFour = TypeSupplier(4)
        @JvmField val uploadOptionsClass = TypeSupplier(5)
        @JvmField val stringClassFive = TypeSupplier(6)
        @JvmField val stringClassSix = TypeSupplier(7)
        @JvmField val stringClassSeven = TypeSupplier(8)
    }
}
