package expo.modules.webbrowser

import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList). */
class WebBrowserPackage : ExpoPackage
