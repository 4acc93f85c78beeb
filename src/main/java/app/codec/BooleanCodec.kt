package app.codec

/** Marks a described view props class (the class-level annotation of props descriptors). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BooleanCodec
