package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** What a microphone stream asks for: sample rate (Hz), channels (1 or 2) and sample format. */
class AudioStreamOptions : Record {
  @Field
  var sampleRate: Int = 44100

  @Field
  var channels: Int = 1

  @Field
  var encoding: AudioStreamEncoding = AudioStreamEncoding.INT16
}
