/*
 * Pipeline base built from a PipelineInput, an ordered list of stages, PipelineOptions and a
 * PipelineContext; it stores all four as given and does no checking.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class PipelineSource extends PipelineBase {
    public final app.data.PipelineInput input;
    public final ArrayList stages;
    public final app.common.PipelineOptions options;
    public final PipelineContext context;

    public PipelineSource(app.data.PipelineInput input, ArrayList stages, app.common.PipelineOptions options, PipelineContext context) {
        this.input = input;
        this.stages = stages;
        this.options = options;
        this.context = context;
    }
}
