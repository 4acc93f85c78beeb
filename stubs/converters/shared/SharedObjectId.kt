// Stand-in for Expo modules core's SharedObjectId (expo.modules.kotlin.sharedobjects; not on Maven),
// under the package the converter uses it from: the id JS knows a shared object by.
package converters.shared

data class SharedObjectId(val value: Int)
