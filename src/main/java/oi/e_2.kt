package oi

/** The props of a composable function a view holds (shrunk name); no job makes one yet. */
class e_2
