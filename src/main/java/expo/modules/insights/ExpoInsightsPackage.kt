package expo.modules.insights

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class ExpoInsightsPackage : ExpoPackage
