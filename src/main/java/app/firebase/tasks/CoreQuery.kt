package app.firebase.tasks

import app.tasks2.FirestoreQuery

/** A query as Firestore's core runs it: its definition (filters, orders, limit). */
class CoreQuery(@JvmField val definition: FirestoreQuery)
