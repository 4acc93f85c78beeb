/*
 * Value wrapper around a single com.bumptech.glide.d_2 request object, stored unchanged.
 */
package app.firestore.pipeline;

public final class ImageRequestWrapper extends ValueWrapper {

    public final com.bumptech.glide.d_2 request;

    public ImageRequestWrapper(com.bumptech.glide.d_2 request) {
        this.request = request;
    }
}
