package com.bumptech.glide

/** Shared statics of the shrunk build: `b` is set while a window insets animation runs; w (x for an optional one) turns an android Color into a Compose Color; l0 starts a toString; F fails an assertion; a is the last intent that shared into the app. */
object e_2 {
    @JvmField
    var a: android.content.Intent? = null

    @JvmField
    @Volatile
    var b: Boolean = false

    /** AndroidX's bundleOf: a Bundle of the pairs (the crop screen's intent extras). */
    @JvmStatic
    fun p(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)

    /** Firestore's internal assertion failure: throws with the formatted message. */
    @JvmStatic
    fun F(format: String, vararg args: Any?): AssertionError {
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }

    /** Firestore's internal assertion: fails with [message] unless [condition] holds. */
    @JvmStatic
    fun R(condition: Boolean, message: String) {
        if (!condition) F(message)
    }

    /** An android.graphics.Color as a Compose Color (same ARGB). */
    @JvmStatic
    fun w(color: android.graphics.Color): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(color.toArgb())

    /** A color prop JS may leave out, as a Compose Color (null when left out). */
    @JvmStatic
    fun x(color: android.graphics.Color?): androidx.compose.ui.graphics.Color? = color?.let(::w)

    /** A box holding [content] (kind f of the shrunk build's composables). */
    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, flags: Int) {
        layout.NodeEmitter.emit(composer, modifier, layout.BoxLayout.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)) {
            content.invoke(composer, 0)
        }
    }

    /** A VAST element's attribute [name], or null when it is absent. */
    @JvmStatic
    fun j(element: org.w3c.dom.Element, name: String): String? =
        if (element.hasAttribute(name)) element.getAttribute(name) else null

    /** The trimmed, non-empty texts of [element]'s direct children named [name], in order. */
    @JvmStatic
    fun D(element: org.w3c.dom.Element, name: String): ArrayList<String> {
        val texts = ArrayList<String>()
        val children = element.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child is org.w3c.dom.Element && child.nodeName == name) {
                child.textContent?.trim()?.takeIf { it.isNotEmpty() }?.let { texts.add(it) }
            }
        }
        return texts
    }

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

    /** A query's snapshot as JS reads it: {source, documents [{path, exists, data, metadata}], metadata {fromCache, hasPendingWrites}}. */
    @JvmStatic
    fun k0(firestore: Any?, metadataChanges: Any?, source: String, snapshot: app.tasks2.QuerySnapshot, serverTimestampBehavior: Any?): Any? {
        val view = snapshot.results as app.firebase.tasks.AudioFocusManager
        val documents = view.documents.documents.values.map {
            it as app.firestore.model.MutableDocument
            io.invertase.firebase.firestore.NativeRNFBTurboFirestore.documentMap(it.key.path, it.data, view.isFromCache)
        }
        val result = com.facebook.react.bridge.Arguments.makeNativeMap(mapOf("source" to source, "documents" to documents))
        result.putMap("metadata", com.facebook.react.bridge.Arguments.makeNativeMap(mapOf("fromCache" to view.isFromCache, "hasPendingWrites" to false)))
        return result
    }
}
