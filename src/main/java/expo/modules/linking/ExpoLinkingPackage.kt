package expo.modules.linking

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class ExpoLinkingPackage : ExpoPackage
