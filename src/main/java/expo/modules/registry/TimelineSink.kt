package expo.modules.registry

/** ExpoModulesRegistry's companion object: it holds nothing; the registry's lists are static. */
class TimelineSink
