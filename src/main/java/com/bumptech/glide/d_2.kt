package com.bumptech.glide

/**
 * Base of the Firestore pipeline's parsed parts that are not named stages (collection source,
 * string and builder holders; shrunk name).
 */
abstract class d_2
