package expo.modules.updates

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class UpdatesPackage : ExpoPackage
