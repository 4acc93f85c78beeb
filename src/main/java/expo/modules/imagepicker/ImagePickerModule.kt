package expo.modules.imagepicker

import bridge.modules.PromiseCallback
import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule
import pickercontrol.PickerController

/** expo-image-picker, the module JS finds as "ExponentImagePicker": a pick from the library runs a PickerController. */
class ImagePickerModule : ExpoModule() {
    override fun definition() = ModuleDefinition {
        Name("ExponentImagePicker")
        AsyncFunction("launchImageLibraryAsync") { options: Map<String, Any?>, promise: PromiseCallback ->
            PickerController(appContext, promise).launch(options)
        }
    }
}
