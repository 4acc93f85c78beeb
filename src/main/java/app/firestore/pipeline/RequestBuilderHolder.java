/*
 * Holds one wrapped value as its builder, stored without copying or any checks.
 */
package app.firestore.pipeline;

public final class RequestBuilderHolder extends com.bumptech.glide.d_2 {

    public final ValueWrapper builder;

    public RequestBuilderHolder(ValueWrapper builder) {
        this.builder = builder;
    }
}
