package expo.modules.speechrecognition

/** Options of a speech recognition start (the fields read). */
class SpeechRecognitionOptions(
    @JvmField val requiresOnDeviceRecognition: Boolean? = null,
    @JvmField val androidRecognitionServicePackage: String? = null,
)
