// Stand-in for Expo modules core's expo.modules.interfaces.constants.ConstantsInterface (not on
// Maven): the app's constants (the embedded manifest among them).
package expo.modules.interfaces.constants

interface ConstantsInterface {
  val constants: Map<String, Any?>?
}
