// Stand-in for Expo modules core's expo.modules.kotlin.jni.ExpectedType (not on Maven): the JS value
// kinds a converter accepts.
package expo.modules.kotlin.jni

import jni.JniType

class ExpectedType(vararg val types: JniType)
