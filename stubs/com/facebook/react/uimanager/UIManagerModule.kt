// Stand-in for React Native's UI manager (com.facebook.react.uimanager.UIManagerModule): what the JS
// renderer drives to make native views. Without a JS engine a test calls it as the renderer would: a
// module's view, or a React package's view manager's, is made by name from a JS-like props map, props are
// updated, children set, and a root view is shown in the activity's window. Each view event lands in the context's emittedEvents as
// (event name, payload map with the view's tag under "target"), as JS's nativeEvent has it.
// Part of the React Native stand-in, see README.
package com.facebook.react.uimanager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactContext
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.views.ExpoComposeView

class UIManagerModule(private val reactContext: ReactContext) {
  private val views = HashMap<Int, View>()
  private val moduleNames = HashMap<Int, String>()
  private val managers = HashMap<Int, ViewManager>()

  /** The React packages' view managers by component name (the React host gives them). */
  val viewManagers = LinkedHashMap<String, ViewManager>()

  fun resolveView(tag: Int): View = views[tag] ?: throw IllegalArgumentException("No view with tag $tag")

  /** JS: `<requireNativeView(moduleName, viewName) {...props} />`, made in [activity]. */
  fun createView(activity: Activity, tag: Int, moduleName: String, viewName: String, props: Map<String, Any?>): View {
    val proxy = requireNotNull(reactContext.getNativeModule(NativeModulesProxy::class.java)) { "No Expo modules" }
    val holder = proxy.appContext.registry.getModuleHolder(moduleName)
      ?: throw CodedException("ERR_MODULE_NOT_FOUND", "Cannot find native module '$moduleName'", null)
    val definition = holder.definition.views.firstOrNull { it.name == viewName }
      ?: throw CodedException("ERR_VIEW_NOT_FOUND", "Module '$moduleName' has no view '$viewName'", null)
    val view = definition.create(activity, proxy.appContext)
    view.id = tag
    if (view is ExpoComposeView<*>) {
      view.eventSink = { source, name, payload -> reactContext.emittedEvents.add(name to (mapOf("target" to source.id) + payload)) }
    }
    addView(tag, view)
    moduleNames[tag] = moduleName
    updateView(tag, props)
    return view
  }

  /** JS: `<ComponentName {...props} />` of a React package's view manager, made in [activity]. */
  fun createView(activity: Activity, tag: Int, className: String, props: Map<String, Any?>): View {
    val manager = viewManagers[className] ?: throw IllegalArgumentException("No view manager named $className")
    addView(tag, manager.createViewInstance(reactContext, activity, tag, props))
    managers[tag] = manager
    updateView(tag, props)
    return resolveView(tag)
  }

  /** A plain native view (a React Native view such as a text), registered under [tag]. */
  fun addView(tag: Int, view: View) {
    view.id = tag
    views[tag] = view
  }

  /** New props from JS: the view's props record takes them (through its descriptor), else its Prop setters. */
  fun updateView(tag: Int, props: Map<String, Any?>) {
    managers[tag]?.let { return it.updateProperties(resolveView(tag), props) }
    val view = resolveView(tag) as? ExpoComposeView<*> ?: return updatePropSetters(tag, props)
    RecordConverter.fill(view.props, props)
    view.propsChanged()
  }

  private fun updatePropSetters(tag: Int, props: Map<String, Any?>) {
    val moduleName = moduleNames[tag] ?: return
    reactContext.getNativeModule(NativeModulesProxy::class.java)!!.appContext.updateView(moduleName, resolveView(tag), props)
  }

  /** The view's children, in order: the given tags (through the parent's view manager, if it has one). */
  fun setChildren(parentTag: Int, childTags: List<Int>) {
    val parent = resolveView(parentTag)
    childTags.forEachIndexed { index, tag ->
      val child = resolveView(tag)
      (child.parent as? ViewGroup)?.removeView(child)
      managers[parentTag]?.addView(parent, child, index) ?: (parent as ViewGroup).addView(child)
    }
  }

  /** Shows the view of [tag] as the root of the activity's React content. */
  fun setRoot(activity: Activity, tag: Int) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val root = content.getChildAt(0) as? ViewGroup ?: content
    root.addView(resolveView(tag), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
  }
}
