/*
 * Stage that carries a fixed value of any type together with a StageHolder and a name, all stored
 * unchanged.
 */
package app.firestore.pipeline;

public final class ConstantStage extends Stage {
    public final Object value;
    public final StageHolder holder;
    public final String name;

    public ConstantStage(Object value, StageHolder holder, String name) {
        this.value = value;
        this.holder = holder;
        this.name = name;
    }
}
