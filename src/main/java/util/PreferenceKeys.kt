/*
 * Makes preference keys typed as String or Set<String> from a plain name.
 */
package util

import preferences.PreferenceKey

/** Typed preference keys. */
object PreferenceKeys {
    @JvmStatic
    fun string(name: String) = PreferenceKey<String>(name)

    @JvmStatic
    fun stringSet(name: String) = PreferenceKey<Set<String>>(name)
}
