package audio.events

import expo.modules.audio.AudioStream

/** Runs on the module's scope once [stream] records; nothing more is sent for a start (the chunks are its events). */
suspend fun onStreamStarted(stream: AudioStream) {}
