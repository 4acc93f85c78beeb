package app.ads

import android.media.AudioRecord
import audio.player.ResolvedAudioConfig
import expo.modules.audio.AudioStream
import kotlinx.coroutines.CoroutineScope

/** A started microphone stream's read loop (SuspendTask's branch 4) on this scope, until the stream stops. */
internal suspend fun CoroutineScope.streamAudioData(config: ResolvedAudioConfig, stream: AudioStream, record: AudioRecord) =
    (SuspendTask(config, stream, record, null, 4) as suspend CoroutineScope.() -> Unit).invoke(this)
