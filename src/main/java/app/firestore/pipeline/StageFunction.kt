package app.firestore.pipeline

/** The function a transform or reference stage applies. */
interface StageFunction
