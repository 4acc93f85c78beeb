/*
 * Holds one string value, which is fixed at construction.
 */
package app.firestore.pipeline;

public final class StringHolder extends com.bumptech.glide.d_2 {

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
