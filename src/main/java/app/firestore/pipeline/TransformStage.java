/*
 * Stage holding a StageHolder, a StageFunction and a name. Its constructor takes them in the same
 * order as ReferenceStage's.
 */
package app.firestore.pipeline;

public final class TransformStage extends Stage {
    public final StageHolder holder;
    public final StageFunction function;
    public final String name;

    public TransformStage(StageHolder holder, StageFunction function, String name) {
        this.holder = holder;
        this.function = function;
        this.name = name;
    }
}
