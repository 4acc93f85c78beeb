package savedstate

/** AndroidX's SavedStateRegistryOwner under the shrunk package. */
typealias SavedStateRegistryOwner = androidx.savedstate.SavedStateRegistryOwner
