package pipelineenv

/** What a pipeline runs in: its database. */
class PipelineEnvironment(@JvmField val databaseId: Any?)
