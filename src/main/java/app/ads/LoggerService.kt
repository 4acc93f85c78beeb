package app.ads

/** An [AdLoader]'s log service. No members are called yet. */
interface LoggerService
