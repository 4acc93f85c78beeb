package modules

/** kotlin-reflect's module descriptor. */
typealias ModuleRef = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
