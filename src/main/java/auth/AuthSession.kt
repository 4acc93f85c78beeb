package auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth

/** A sign-in to run: the credential [credential] on [auth]. */
class AuthSession(@JvmField val auth: FirebaseAuth, @JvmField val credential: AuthCredential)
