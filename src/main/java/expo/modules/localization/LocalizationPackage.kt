package expo.modules.localization

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class LocalizationPackage : ExpoPackage
