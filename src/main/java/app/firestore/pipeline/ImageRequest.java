/*
 * Bound value that pairs a com.bumptech.glide.d_2 request with the ValueListener given for it,
 * both stored unchanged.
 */
package app.firestore.pipeline;

public final class ImageRequest implements BoundValue {
    public final com.bumptech.glide.d_2 request;
    public final ValueListener listener;

    public ImageRequest(com.bumptech.glide.d_2 request, ValueListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
