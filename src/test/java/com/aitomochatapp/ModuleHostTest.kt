/*
 * Launches the app and checks, through the module proxy, which modules the React host registered.
 * It also checks that a module function can be called by its exported name with JavaScript-shaped
 * arguments. A file is written and inspected through ExpoFileSystem, and an argument of the wrong
 * type is rejected.
 */
package com.aitomochatapp

import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import expo.modules.registry.ExpoModulesRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launching MainActivity builds the host with every listed module; JS calls a module by name. */
@RunWith(RobolectricTestRunner::class)
class ModuleHostTest {
  @Test
  fun callsAModuleFunctionByNameWithJsArguments() {
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    val holders = proxy.appContext.registry.holders
    val unlisted = listOf(expo.modules.ui.ExpoUIModule::class.java, expo.modules.video.VideoModule::class.java, expo.modules.imagepicker.ImagePickerModule::class.java)
    // Compared as sets, the registry must hold exactly the generated map's module classes plus the
    // three listed here.
    assertEquals(ExpoModulesRegistry.modulesMap.keys + unlisted, holders.values.map { it.module.javaClass }.toSet())
    assertEquals("ExpoFileSystem", holders.values.single { it.module is app.filesystem.FileSystemModule }.name)

    val constants = proxy.getConstants()["modulesConstants"] as Map<*, *>
    val file = (constants["ExpoFileSystem"] as Map<*, *>)["documentDirectory"] as String + "host.txt"
    // "four" is 4 bytes in UTF-8, the size the info call reports.
    proxy.callMethod("ExpoFileSystem", "writeAsStringAsync", listOf(file, "four", mapOf<String, Any?>()), RecordingPromise())
    val info = RecordingPromise()
    proxy.callMethod("ExpoFileSystem", "getInfoAsync", listOf(file, mapOf("md5" to true)), info)
    val result = info.result as Map<*, *>
    assertEquals(true, result["exists"])
    assertEquals(4L, (result["size"] as Number).toLong())

    val wrong = RecordingPromise()
    // The string "yes" where a boolean is expected fails argument conversion, so the promise is
    // rejected with ConversionException.CAST.
    proxy.callMethod("ExpoFileSystem", "deleteAsync", listOf(file, mapOf("idempotent" to "yes")), wrong)
    assertTrue(wrong.isRejected)
    assertEquals(ConversionException.CAST, wrong.errorCode)
  }
}
