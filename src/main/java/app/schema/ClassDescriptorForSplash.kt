package app.schema

/**
 * Placeholder for the descriptor runtime's ClassDescriptor (written in another worktree), so that
 * ObjectAdapter compiles; drop this file when that runtime is merged.
 */
open class ClassDescriptor
