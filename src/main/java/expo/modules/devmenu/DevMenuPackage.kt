package expo.modules.devmenu

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class DevMenuPackage : ExpoPackage
