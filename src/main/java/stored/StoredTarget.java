/*
 * Models a stored listen target: its id, snapshot versions, resume token and listen sequence
 * number, plus one target holder. The holder is a query with a parent and a structured query, a
 * list of document names, or a pipeline of stages. getTargetTypeCase picks the case by instanceof,
 * and the getter matching that case casts the holder to it. The nested holders have getters only,
 * so a stored target cannot be changed after it is built.
 */
package stored;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import java.util.List;
import protos.StageProto;

/** A stored listen target: a query, documents or a pipeline, with its versions and resume token. */
public final class StoredTarget {
    /**
     * TARGETTYPE_NOT_SET covers a null holder and a holder of any other class.
     */
    public enum TargetTypeCase { QUERY, DOCUMENTS, PIPELINE_QUERY, TARGETTYPE_NOT_SET }

    public static final class QueryTarget {
        private final String parent;
        private final Object structuredQuery;

        public QueryTarget(String parent, Object structuredQuery) { this.parent = parent; this.structuredQuery = structuredQuery; }
        public String getParent() { return parent; }
        public Object getStructuredQuery() { return structuredQuery; }
    }

    public static final class DocumentsTarget {
        private final List<String> documents;

        public DocumentsTarget(List<String> documents) { this.documents = documents; }
        /**
         * getDocument below reads only index 0, so on an empty list it throws
         * IndexOutOfBoundsException even though this count is 0.
         */
        public int getDocumentsCount() { return documents.size(); }
        /** The first document's name. */
        public String getDocument() { return documents.get(0); }
    }

    /** A pipeline's stages. */
    public static final class StructuredPipeline {
        private final List<StageProto> stages;

        public StructuredPipeline(List<StageProto> stages) { this.stages = stages; }
        /**
         * Returns the same object, so getStructuredPipeline().getPipeline().getStagesList()
         * reaches the stages in one chain.
         */
        public StructuredPipeline getPipeline() { return this; }
        public List<StageProto> getStagesList() { return stages; }
    }

    /** A pipeline target: type case 1 when structured, 2 when not set. */
    public static final class PipelineQueryTarget {
        private final StructuredPipeline structuredPipeline;

        public PipelineQueryTarget(StructuredPipeline structuredPipeline) { this.structuredPipeline = structuredPipeline; }
        /**
         * Only null decides the case: a pipeline with an empty stage list still gives 1.
         */
        public int getPipelineTypeCase() { return structuredPipeline != null ? 1 : 2; }
        public StructuredPipeline getStructuredPipeline() { return structuredPipeline; }
    }

    private final int targetId;
    private final Timestamp snapshotVersion;
    private final Timestamp lastLimboFreeSnapshotVersion;
    private final ByteString resumeToken;
    private final long lastListenSequenceNumber;
    /**
     * Expected to be a QueryTarget, a DocumentsTarget or a PipelineQueryTarget. It is stored as
     * Object and not checked.
     */
    private final Object target;

    public StoredTarget(int targetId, Timestamp snapshotVersion, Timestamp lastLimboFreeSnapshotVersion, ByteString resumeToken,
            long lastListenSequenceNumber, Object target) {
        this.targetId = targetId;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.lastListenSequenceNumber = lastListenSequenceNumber;
        this.target = target;
    }

    public int getTargetId() { return targetId; }
    public Timestamp getSnapshotVersion() { return snapshotVersion; }
    public Timestamp getLastLimboFreeSnapshotVersion() { return lastLimboFreeSnapshotVersion; }
    public ByteString getResumeToken() { return resumeToken; }
    public long getLastListenSequenceNumber() { return lastListenSequenceNumber; }

    public TargetTypeCase getTargetTypeCase() {
        if (target instanceof QueryTarget) return TargetTypeCase.QUERY;
        if (target instanceof DocumentsTarget) return TargetTypeCase.DOCUMENTS;
        if (target instanceof PipelineQueryTarget) return TargetTypeCase.PIPELINE_QUERY;
        return TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    /**
     * These casts are unchecked, so the getter must match getTargetTypeCase or it throws
     * ClassCastException. A null holder returns null.
     */
    public QueryTarget getQuery() { return (QueryTarget) target; }
    public DocumentsTarget getDocuments() { return (DocumentsTarget) target; }
    public PipelineQueryTarget getPipelineQuery() { return (PipelineQueryTarget) target; }
}
