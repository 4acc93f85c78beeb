package decor

/** A text field's decoration: its label and placeholder. */
class Decoration(val label: String?, val placeholder: String?)
