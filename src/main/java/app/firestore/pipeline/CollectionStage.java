/*
 * Stage object that holds a collection path and its list of options, both stored exactly as
 * passed.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class CollectionStage extends com.bumptech.glide.d_2 {

    public final String path;
    public final ArrayList options;

    public CollectionStage(String path, ArrayList options) {
        this.path = path;
        this.options = options;
    }
}
