package expo.modules.sharing

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class SharingPackage : ExpoPackage
