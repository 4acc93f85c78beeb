package entity;

/** Where a stored update stands; kept in the database as its ordinal. */
public enum UpdateStatus {
    PENDING,
    READY,
    LAUNCHABLE,
    EMBEDDED,
    DEVELOPMENT
}
