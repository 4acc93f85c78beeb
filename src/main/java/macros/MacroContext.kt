package macros

/** What a macro expands in. */
class MacroContext
