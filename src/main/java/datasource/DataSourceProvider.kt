package datasource

/** Provides data sources for media. */
interface DataSourceProvider
