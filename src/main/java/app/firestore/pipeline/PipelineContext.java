package app.firestore.pipeline;

/** Where a pipeline runs: the Firestore instance it belongs to. */
public final class PipelineContext {
    public final Object firestore;

    public PipelineContext(Object firestore) {
        this.firestore = firestore;
    }
}
