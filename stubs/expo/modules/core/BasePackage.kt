// Stand-in for Expo modules core's expo.modules.core.BasePackage (not on Maven): a package with
// nothing to add.
package expo.modules.core

import packageapi.ExpoPackage

open class BasePackage : ExpoPackage
