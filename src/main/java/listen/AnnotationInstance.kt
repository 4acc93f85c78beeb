package listen

import app.media.codec.ImpressionClickHandler

/** A listen's result callback: the listen's [provider] and the [onComplete] to tell. */
class AnnotationInstance(@JvmField val provider: Any?, @JvmField val onComplete: ImpressionClickHandler) : ImpressionClickHandler
