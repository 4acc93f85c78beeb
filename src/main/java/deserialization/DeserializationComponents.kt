package deserialization

/** How enum entries are deserialized: whether `entries` is read from metadata. */
object DeserializationSettings {
    @JvmField
    val enumSupport: Boolean = true
}

/** Everything the deserializer of Kotlin metadata works with, in one place. */
class DeserializationComponents(
    @JvmField val storageManager: Any?,
    @JvmField val moduleDescriptor: Any?,
    @JvmField val classDataFinder: Any?,
    @JvmField val annotationAndConstantLoader: Any?,
    @JvmField val packageFragmentProvider: Any?,
    @JvmField val errorReporter: Any?,
    @JvmField val classifierTypeSettings: Any?,
    @JvmField val fictitiousClassDescriptorFactories: List<Any?>,
    @JvmField val notFoundClasses: Any?,
    @JvmField val additionalClassPartsProvider: Any?,
    @JvmField val platformDependentDeclarationFilter: Any?,
    @JvmField val extensionRegistryLite: Any?,
    @JvmField val kotlinTypeChecker: Any?,
    @JvmField val samConversionResolver: Any?,
    @JvmField val typeAttributeTranslators: List<Any?>,
    @JvmField val enumEntriesDeserializationSupport: Any?,
)
