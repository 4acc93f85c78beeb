package reflect

/** A reflected property (Kotlin's KProperty1), as the reflection factory makes it. */
typealias PropertyRef = kotlin.reflect.KProperty1<*, *>
