/*
 * Holds one write as an update object, a delete name, an optional transform and the field
 * transforms that go with the update. A builder starts from a copy of a prototype's field
 * transforms, lets more be appended and makes a new write, leaving the prototype as it was.
 */
package protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A stored write: a set or patch of a document ([update]), a delete, or a transform, with field transforms. */
public final class WriteProto {
    private final Object update;
    private final String delete;
    private final TransformProto transform;
    private final List<FieldTransformProto> updateTransforms;

    public WriteProto(Object update, String delete, TransformProto transform, List<FieldTransformProto> updateTransforms) {
        this.update = update;
        this.delete = delete;
        this.transform = transform;
        // Copied and then wrapped read-only, so changing the builder's list after build leaves the
        // built write unchanged.
        this.updateTransforms = Collections.unmodifiableList(new ArrayList<>(updateTransforms));
    }

    /**
     * An update counts as present only when it is not null; hasTransform tests the transform the
     * same way.
     */
    public boolean hasUpdate() { return update != null; }
    public Object getUpdate() { return update; }
    public String getDelete() { return delete; }
    public boolean hasTransform() { return transform != null; }
    public TransformProto getTransform() { return transform; }
    public List<FieldTransformProto> getUpdateTransformsList() { return updateTransforms; }

    public static Builder newBuilder(WriteProto prototype) { return new Builder(prototype); }

    /** A transform-only write: the document and its field transforms. */
    public static final class TransformProto {
        private final String document;
        private final List<FieldTransformProto> fieldTransforms;

        public TransformProto(String document, List<FieldTransformProto> fieldTransforms) {
            this.document = document;
            // Unlike updateTransforms, this list is kept as given and is not copied.
            this.fieldTransforms = fieldTransforms;
        }

        public String getDocument() { return document; }
        public List<FieldTransformProto> getFieldTransformsList() { return fieldTransforms; }
    }

    public static final class Builder {
        private final WriteProto prototype;
        private final List<FieldTransformProto> updateTransforms;

        Builder(WriteProto prototype) {
            this.prototype = prototype;
            // Starts from a copy: a prototype with 2 transforms plus one add builds a write with
            // 3, while the prototype keeps 2.
            this.updateTransforms = new ArrayList<>(prototype.updateTransforms);
        }

        public Builder addUpdateTransforms(FieldTransformProto transform) {
            updateTransforms.add(transform);
            return this;
        }

        /**
         * The constructor copies the list again, so one builder can build several writes.
         */
        public WriteProto build() {
            return new WriteProto(prototype.update, prototype.delete, prototype.transform, updateTransforms);
        }
    }
}
