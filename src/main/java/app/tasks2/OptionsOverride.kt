package app.tasks2

import app.common.PipelineOptions

class OptionsOverride(options: PipelineOptions) : Ck.b_2(options) {
    /**
     * Returns a new OptionsOverride so the subtype survives a change of options.
     */
    override fun y1(options: PipelineOptions): Ck.b_2 {
        return OptionsOverride(options)
    }

}
