package deserialization

import classdata.ClassDataLookup
import descriptors.PackageFragment

/** A package fragment read from metadata, with what finds its classes' data. */
class DeserializedFragment(@JvmField val classDataFinder: ClassDataLookup) : PackageFragment
