// Stand-in for Expo modules core's expo.modules.core.BasePackage (not on Maven): the package that
// gives the app context Expo's permissions service (manager.PermissionsModule).
package expo.modules.core

import android.content.Context
import manager.PermissionsModule
import packageapi.ExpoPackage

open class BasePackage : ExpoPackage {
  override fun createInternalModules(context: Context): List<Any> = listOf(PermissionsModule(context))
}
