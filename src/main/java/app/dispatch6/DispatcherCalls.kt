package app.dispatch6

import androidx.activity.result.ActivityResult
import android.content.Intent
import animatedimages.AnimatedFrameFactory
import frames.EncodedFrame
import references.SharedRef

// Members Dispatcher calls on the tree's and AndroidX's types, under its shrunk names.

/** An encoded image's bytes (its shared buffer reference). */
internal val EncodedFrame.bytes: SharedRef?
    get() = bufferRef

/** Where an encoded image came from. */
internal val EncodedFrame.imageKey: String?
    get() = imageSource

internal val AnimatedFrameFactory.Companion.animatedDecoder: Any?
    get() = gifDecoder

/** Another holder of [ref]'s value. */
internal fun SharedRef.Companion.copyOf(ref: SharedRef?): SharedRef = SharedRef.cloneOrNull(ref)!!

/** The result's intent. */
internal val ActivityResult.intent: Intent?
    get() = data
