package app.common;

import java.util.Map;

/** A pipeline run's options by name. */
public final class PipelineOptions {
    public final Map<String, Object> values;

    public PipelineOptions(Map<String, Object> values) {
        this.values = values;
    }
}
