// Part of the Expo modules core stand-in: Expo's AppContext is bridge.modules.TimelineSink, the name
// the project's files use; this alias gives Kotlin code Expo's name.
package expo.modules.kotlin

typealias AppContext = bridge.modules.TimelineSink
