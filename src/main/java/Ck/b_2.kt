package Ck

import app.common.PipelineOptions

/** Options of a Firestore pipeline (shrunk name): y1 makes a copy of the same subtype with other options. */
abstract class b_2(val options: PipelineOptions) {
    abstract fun y1(options: PipelineOptions): b_2
}
