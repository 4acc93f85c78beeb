// Stand-in for Expo modules core's expo.modules.kotlin.edgeToEdge.EdgeToEdgePackage (not on Maven): an Expo package with nothing
// to add here.
package expo.modules.kotlin.edgeToEdge

import packageapi.ExpoPackage

class EdgeToEdgePackage : ExpoPackage
