package utilities

import app.media.codec.Path

/** Visits the values of a tree, folding them into an accumulated result. */
interface TreeVisitor {
    fun onNodeValue(relativePath: Path, value: Any?, accumulated: Any?): Any?
}
