/*
 * Mutable slot whose stage field starts as null and can be reassigned later.
 */
package app.firestore.pipeline;

public final class StageHolder {
    public com.bumptech.glide.d_2 stage;
}
