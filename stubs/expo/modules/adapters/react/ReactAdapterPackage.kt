// Stand-in for Expo modules core's expo.modules.adapters.react.ReactAdapterPackage (not on Maven): an Expo package with nothing
// to add here.
package expo.modules.adapters.react

import packageapi.ExpoPackage

class ReactAdapterPackage : ExpoPackage
