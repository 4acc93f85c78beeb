package expo.modules.devlauncher

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class DevLauncherPackage : ExpoPackage
