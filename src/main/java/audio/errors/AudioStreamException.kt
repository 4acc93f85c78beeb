package audio.errors

import expo.modules.kotlin.exception.CodedException

/** A microphone stream that can't start; [reason] is the start step's code (21: the recorder is unusable), if any. */
class AudioStreamException(message: String, val reason: Int?) : CodedException(message)
