package com.aitomochatapp

import android.app.Application
import app.analytics.AnalyticsModule
import app.splash.SplashScreenState
import app.startup.metrics.ReactMarkerListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactMarker
import bridge.modules.ModulesProvider
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.imagepicker.ImagePickerModule
import expo.modules.registry.ExpoModulesRegistry
import expo.modules.ui.ExpoUIModule
import expo.modules.video.VideoModule
import packageapi.ExpoPackage
import io.invertase.firebase.auth.NativeRNFBTurboAuth
import io.invertase.firebase.config.NativeRNFBTurboConfig
import io.invertase.firebase.crashlytics.NativeRNFBTurboCrashlytics
import io.invertase.firebase.database.NativeRNFBTurboDatabaseQuery
import io.invertase.firebase.database.NativeRNFBTurboDatabaseReference
import io.invertase.firebase.firestore.NativeRNFBTurboFirestore
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreCollection
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreDocument
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreTransaction
import io.invertase.firebase.storage.NativeRNFBTurboStorage
import io.invertase.firebase.utils.NativeRNFBTurboUtils
import reacthost.ReactHostHandle
import reacthost.ReactHostOwner
import screens.RNScreensPackage

/**
 * The app's start: owns the React host, made on first use, and listens for startup markers. Each
 * React context the host starts gets the Expo modules through NativeModulesProxy: every module
 * ExpoModulesRegistry lists (by the name its definition gives), its services and its packages, and the
 * React Native Firebase modules.
 */
class MainApplication : Application(), ReactHostOwner {

    val reactHostLazy: Lazy<ReactHostHandle?> = lazy {
        val registry = ExpoModulesRegistry()
        // Expo UI's, expo-video's and expo-image-picker's modules are not listed in the registry; the host gets them beside the registry's.
        val modules = object : ModulesProvider {
            override fun getModulesMap(): MutableMap<Any?, Any?> =
                LinkedHashMap<Any?, Any?>(registry.modulesMap).apply {
                    put(ExpoUIModule::class.java, null)
                    put(VideoModule::class.java, null)
                    put(ImagePickerModule::class.java, null)
                }

            override fun getServices(): List<*> = registry.services
        }
        ReactHostImpl(this, packages) { reactContext ->
            listOf(
                NativeModulesProxy(reactContext, modules, expoPackages),
                NativeRNFBTurboAuth(reactContext),
                NativeRNFBTurboFirestore(reactContext),
                NativeRNFBTurboFirestoreCollection(reactContext),
                NativeRNFBTurboFirestoreDocument(reactContext),
                NativeRNFBTurboFirestoreTransaction(reactContext),
                NativeRNFBTurboStorage(reactContext),
                NativeRNFBTurboConfig(reactContext),
                AnalyticsModule(reactContext),
                NativeRNFBTurboDatabaseReference(reactContext),
                NativeRNFBTurboDatabaseQuery(reactContext),
                NativeRNFBTurboCrashlytics(reactContext),
                NativeRNFBTurboUtils(reactContext),
            )
        }
    }

    /** The React packages (React Native's getPackages()): each React context's UI manager gets their view managers. */
    val packages: List<ReactPackage> = listOf(RNScreensPackage())

    override val reactHost: ReactHostHandle?
        get() = reactHostLazy.value

    override val expoPackages: List<ExpoPackage>
        get() = ExpoModulesRegistry.getPackageList()

    override fun onCreate() {
        super.onCreate()
        // Startup metrics: JS bundle load time (0), first occurrence of each startup marker (1),
        // splash visibility (2: content appearing releases the splash unless JS took control of hiding).
        for (mode in 0..2) {
            ReactMarker.addListener(if (mode == 2) SplashScreenState.markerListener else ReactMarkerListener(mode))
        }
        // Expo's ApplicationLifecycleDispatcher: each package's listeners see the app start.
        for (expoPackage in expoPackages) {
            expoPackage.createApplicationLifecycleListeners(this).forEach { it.onCreate(this) }
        }
    }
}
