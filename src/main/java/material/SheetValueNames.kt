package material

import app.logs.ExoPlayerAdapter

/** Material3's sheet value. */
typealias SheetValue = androidx.compose.material3.SheetValue

/** A view definition's view factory: builds the definition's view class in a context. */
class ViewFactoryFunction(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        val viewClass = adapter.playerViewFactory as kotlin.reflect.KClass<*>
        return viewClass.java.getConstructor(android.content.Context::class.java).newInstance(context)
    }
}
