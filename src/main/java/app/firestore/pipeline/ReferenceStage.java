/*
 * Stage linking a StageHolder, a StageFunction and a name. Its constructor takes the holder before
 * the function.
 */
package app.firestore.pipeline;

public final class ReferenceStage extends Stage {
    public final StageFunction function;
    public final StageHolder holder;
    public final String name;

    public ReferenceStage(StageHolder holder, StageFunction function, String name) {
        this.function = function;
        this.holder = holder;
        this.name = name;
    }
}
