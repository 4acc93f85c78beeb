package expo.modules.constants

import expo.modules.kotlin.services.Service

/** An app-wide service the app lists (ExpoModulesRegistry.getServices). */
class ConstantsService : Service
