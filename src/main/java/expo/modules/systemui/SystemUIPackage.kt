package expo.modules.systemui

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class SystemUIPackage : ExpoPackage
