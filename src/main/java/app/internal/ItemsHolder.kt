package app.internal

/** An int value observed by a view (here, how many children a container has). */
interface ItemsHolder {
    val value: Int
}
