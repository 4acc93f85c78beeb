/*
 * Subclass whose copy method rebuilds this same subclass from given options.
 */
package app.tasks2

import app.common.PipelineOptions

class OptionsOverride(options: PipelineOptions) : Ck.AbstractOptions(options) {
    override fun y1(options: PipelineOptions): Ck.AbstractOptions {
        return OptionsOverride(options)
    }

}
