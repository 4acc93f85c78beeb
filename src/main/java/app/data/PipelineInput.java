package app.data;

/** What a pipeline starts from: its first stage (a collection, a collection group, documents …). */
public final class PipelineInput {
    public final Object stage;

    public PipelineInput(Object stage) {
        this.stage = stage;
    }
}
