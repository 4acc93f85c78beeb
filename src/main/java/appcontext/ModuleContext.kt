package appcontext

/** Expo's app context, as the image module's load reads it. */
typealias ModuleContext = bridge.modules.TimelineSink
