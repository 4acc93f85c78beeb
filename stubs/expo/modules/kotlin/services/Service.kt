// Stand-in for Expo modules core's expo.modules.kotlin.services.Service (not on Maven): an app-wide
// service the registry lists; the host makes one of each and modules look it up by class.
package expo.modules.kotlin.services

interface Service
