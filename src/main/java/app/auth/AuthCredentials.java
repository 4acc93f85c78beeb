package app.auth;

import app.identity.AuthSource;

/**
 * Firestore's user credentials: the auth source once it is there (a deferred provider), and the
 * listener of its token changes.
 */
public abstract class AuthCredentials {
    public AuthSource authSource;
    public final Object idTokenListener;

    protected AuthCredentials(Object idTokenListener) {
        this.idTokenListener = idTokenListener;
    }

    /** Reads the current user from the auth source. */
    public abstract void updateUser();
}
