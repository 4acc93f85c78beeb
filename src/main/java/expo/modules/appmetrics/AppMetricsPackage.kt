package expo.modules.appmetrics

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class AppMetricsPackage : ExpoPackage
