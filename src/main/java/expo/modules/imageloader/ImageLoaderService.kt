package expo.modules.imageloader

import expo.modules.kotlin.services.Service

/** An app-wide service the app lists (ExpoModulesRegistry.getServices). */
class ImageLoaderService : Service
