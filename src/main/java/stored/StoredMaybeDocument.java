/*
 * Models a locally stored document as one of three holders: NoDocument, Document or
 * UnknownDocument. The holder is kept in one untyped field, next to a flag for committed
 * mutations. getDocumentTypeCase finds which holder is present by instanceof. The getter matching
 * that case casts the field to it, so calling a different getter throws ClassCastException.
 */
package stored;

import com.google.protobuf.Timestamp;
import java.util.Map;
import proto.ProtoValue;

/** A document as the local store keeps it: found, known missing, or known to exist with unknown contents. */
public final class StoredMaybeDocument {
    /**
     * DOCUMENTTYPE_NOT_SET covers a null field and any object that is none of the three holders.
     */
    public enum DocumentTypeCase { NO_DOCUMENT, DOCUMENT, UNKNOWN_DOCUMENT, DOCUMENTTYPE_NOT_SET }

    /** A missing document: its name and when it was read. */
    public static final class NoDocument {
        private final String name;
        private final Timestamp readTime;

        public NoDocument(String name, Timestamp readTime) { this.name = name; this.readTime = readTime; }
        public String getName() { return name; }
        public Timestamp getReadTime() { return readTime; }
    }

    /** A found document: its name, fields and update time. */
    public static final class Document {
        private final String name;
        private final Map<String, ProtoValue> fields;
        private final Timestamp updateTime;

        public Document(String name, Map<String, ProtoValue> fields, Timestamp updateTime) {
            this.name = name; this.fields = fields; this.updateTime = updateTime;
        }
        public String getName() { return name; }
        public Map<String, ProtoValue> getFieldsMap() { return fields; }
        public Timestamp getUpdateTime() { return updateTime; }
    }

    /** A document known to exist at a version, contents unknown. */
    public static final class UnknownDocument {
        private final String name;
        private final Timestamp version;

        public UnknownDocument(String name, Timestamp version) { this.name = name; this.version = version; }
        public String getName() { return name; }
        public Timestamp getVersion() { return version; }
    }

    /**
     * Holds whatever the constructor received; its type is not checked on the way in.
     */
    private final Object document;
    private final boolean hasCommittedMutations;

    public StoredMaybeDocument(Object document, boolean hasCommittedMutations) {
        this.document = document;
        this.hasCommittedMutations = hasCommittedMutations;
    }

    public DocumentTypeCase getDocumentTypeCase() {
        if (document instanceof NoDocument) return DocumentTypeCase.NO_DOCUMENT;
        if (document instanceof Document) return DocumentTypeCase.DOCUMENT;
        if (document instanceof UnknownDocument) return DocumentTypeCase.UNKNOWN_DOCUMENT;
        return DocumentTypeCase.DOCUMENTTYPE_NOT_SET;
    }

    /**
     * Each getter casts without checking. With a null field it returns null; with a different
     * holder it throws ClassCastException.
     */
    public NoDocument getNoDocument() { return (NoDocument) document; }
    public Document getDocument() { return (Document) document; }
    public UnknownDocument getUnknownDocument() { return (UnknownDocument) document; }
    public boolean getHasCommittedMutations() { return hasCommittedMutations; }
}
