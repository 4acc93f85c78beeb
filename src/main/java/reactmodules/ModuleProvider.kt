package reactmodules

import com.facebook.react.bridge.ReactApplicationContext

/** Makes a native module by name. */
fun interface ModuleProvider {
    fun getModule(name: String?, context: ReactApplicationContext?): Any?
}
