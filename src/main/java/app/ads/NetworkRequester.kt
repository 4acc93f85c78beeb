package app.ads

/** Makes an [AdLoader]'s network requests. No members are called yet. */
interface NetworkRequester
