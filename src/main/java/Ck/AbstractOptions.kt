package Ck

import app.common.PipelineOptions

/** Options of a Firestore pipeline: y1 makes a copy of the same subtype with other options. */
abstract class AbstractOptions(val options: PipelineOptions) {
    abstract fun y1(options: PipelineOptions): AbstractOptions
}
