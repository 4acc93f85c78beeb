package events

import com.facebook.react.bridge.WritableMap

/** An event React Native Firebase sends to JS: its name and its payload as a map. */
interface NativeEvent {
    val eventName: String

    fun toMap(): WritableMap
}
