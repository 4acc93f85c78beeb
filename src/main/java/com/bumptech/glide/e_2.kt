package com.bumptech.glide

/** Shared statics of the shrunk build: `b` is set while a window insets animation runs; w turns an android Color into a Compose Color; l0 starts a toString; F fails an assertion; a is the last intent that shared into the app. */
object e_2 {
    @JvmField
    var a: android.content.Intent? = null

    @JvmField
    @Volatile
    var b: Boolean = false

    /** Firestore's internal assertion failure: throws with the formatted message. */
    @JvmStatic
    fun F(format: String, vararg args: Any?): AssertionError {
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }

    /** An android.graphics.Color as a Compose Color (same ARGB). */
    @JvmStatic
    fun w(color: android.graphics.Color): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(color.toArgb())

    @JvmStatic
    fun l0(owner: Any): ToStringHelper = ToStringHelper(owner.javaClass.simpleName)

    /** Builds "Name{a=1, b=true}"; compact leaves out null fields. */
    class ToStringHelper(private val name: String) {
        private val parts = ArrayList<Pair<String, Any?>>()

        @JvmField
        var compact: Boolean = false

        fun addField(value: Any?, fieldName: String?) {
            parts.add((fieldName ?: "") to value)
        }

        fun addFlag(fieldName: String, value: Boolean) {
            parts.add(fieldName to value)
        }

        override fun toString(): String =
            parts.filter { !compact || it.second != null }.joinToString(", ", "$name{", "}") { "${it.first}=${it.second}" }
    }
}
