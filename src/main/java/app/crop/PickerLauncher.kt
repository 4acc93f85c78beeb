package app.crop

/** The crop screen's source picker: its activity, and where the camera writes its picture. */
class PickerLauncher(@JvmField val host: Any?, @JvmField val cameraUri: Any?)
