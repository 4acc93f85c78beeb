package expo.modules.notifications

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class NotificationsPackage : ExpoPackage
