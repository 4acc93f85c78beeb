package ui

/** Owns a root of views. */
interface RootOwner
