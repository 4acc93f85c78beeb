package reports

/** What a native crash session recorded. */
interface NativeSessionInfo
