package extractors

/** Provides media extractors. */
interface ExtractorsProvider
