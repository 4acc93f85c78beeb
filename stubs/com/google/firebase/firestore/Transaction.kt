// Stand-in for Firebase Firestore's Transaction (com.google.firebase.firestore): the transaction a
// React Native Firebase transaction handler (app.firestore.pipeline.PendingCall) holds. No members are
// called yet. Part of the Firebase stand-in, see README.
package com.google.firebase.firestore

class Transaction
