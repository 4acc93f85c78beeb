// Stand-in for Expo modules core's expo.modules.kotlin.records.Record and Field (not on Maven): a record
// JS passes as an object, described by its @Field properties (RecordConverter reads them by reflection).
package expo.modules.kotlin.records

interface Record

/** A record property JS sets and reads, under [key] when given, else under its own name. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val key: String = "")
