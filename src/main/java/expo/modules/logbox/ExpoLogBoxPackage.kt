package expo.modules.logbox

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class ExpoLogBoxPackage : ExpoPackage
