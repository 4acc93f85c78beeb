package authproviders

import com.google.firebase.auth.FirebaseAuth

/** Builds a sign-in through an OAuth provider, by its id, for [auth]. */
class ProviderBuilder(val providerId: String, val auth: FirebaseAuth)
