package expo.modules.statusbar

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class StatusBarPackage : ExpoPackage
