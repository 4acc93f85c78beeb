package platform

/** Extra members a platform adds to classes while deserializing. */
interface ClassPartsProvider

/** Which deserialized declarations a platform keeps. */
interface DeclarationFilter

/** No extra class parts and every declaration kept. */
object DefaultPlatform {
    @JvmField
    val classParts: ClassPartsProvider = object : ClassPartsProvider {}

    @JvmField
    val declarationFilter: DeclarationFilter = object : DeclarationFilter {}
}
