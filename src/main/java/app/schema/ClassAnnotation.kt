package app.schema

/** Marks a described record class (the class-level annotation of record descriptors). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ClassAnnotation
