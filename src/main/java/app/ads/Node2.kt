package app.ads

/** The universal ad id of a [CreativeExtension]. Nothing reads it yet. */
class Node2
