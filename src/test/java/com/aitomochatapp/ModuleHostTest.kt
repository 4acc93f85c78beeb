package com.aitomochatapp

import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.filesystem.UploadTaskOptions
import expo.modules.kotlin.exception.ConversionException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.registry.ExpoModulesRegistry
import filesystem.descriptors.UploadTaskOptionsDescriptor
import moduleapi.ExpoModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launching MainActivity builds the host with every listed module; JS calls a module by name. */
@RunWith(RobolectricTestRunner::class)
class ModuleHostTest {
  /** A test-only module: one function taking a URL and an UploadTaskOptions record. */
  class UploadPlanModule : ExpoModule() {
    override fun definition() = ModuleDefinition {
      Name("TestUploads")
      Events("onPlanned")
      Function("plan") { url: String, options: UploadTaskOptions ->
        sendEvent("onPlanned", mapOf("url" to url, "method" to options.httpMethod))
        options
      }
    }
  }

  @Test
  fun callsAModuleFunctionByNameWithJsArguments() {
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val reactContext = host.currentReactContext!!
    val proxy = reactContext.getNativeModule(NativeModulesProxy::class.java)!!
    val holders = proxy.appContext.registry.holders
    assertEquals(ExpoModulesRegistry.modulesMap.keys, holders.values.map { it.module.javaClass }.toSet())
    assertEquals("ExpoFileSystem", holders.values.single { it.module is app.filesystem.FileSystemModule }.name)

    UploadTaskOptionsDescriptor.uploadTaskOptionsDescriptor
    proxy.appContext.registry.register(UploadPlanModule())

    val options = mapOf("httpMethod" to "PUT", "uploadType" to 1.0, "headers" to mapOf("A" to "b"))
    val promise = RecordingPromise()
    proxy.callMethod("TestUploads", "plan", listOf("https://example.com/u", options), promise)
    val result = promise.result as Map<*, *>
    assertEquals("PUT", result["httpMethod"])
    assertEquals(1, result["uploadType"])
    assertEquals(mapOf("A" to "b"), result["headers"])
    assertEquals("onPlanned" to mapOf("url" to "https://example.com/u", "method" to "PUT"), reactContext.emittedEvents.last())

    val wrong = RecordingPromise()
    proxy.callMethod("TestUploads", "plan", listOf("https://example.com/u", options + ("uploadType" to "nope")), wrong)
    assertTrue(wrong.isRejected)
    assertEquals(ConversionException.ENUM, wrong.errorCode)
  }
}
