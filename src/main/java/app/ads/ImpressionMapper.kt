package app.ads

import app.ads.ImpressionCompletion as SqliteRemoteDocumentCache

/** Maps an [ImpressionDependency] to a [SqliteRemoteDocumentCache]. */
internal val ImpressionMapper: (ImpressionDependency) -> SqliteRemoteDocumentCache =
  { SqliteRemoteDocumentCache(it.primary, it.secondary, it.registry, it.holder) }
