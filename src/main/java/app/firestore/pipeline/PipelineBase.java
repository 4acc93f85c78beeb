package app.firestore.pipeline;

/** A Firestore pipeline: its stages run one after another over the documents its input gives. */
public abstract class PipelineBase {
}
