package views

/** The arguments a compose function holder's content gets. */
class ComposeArgs
