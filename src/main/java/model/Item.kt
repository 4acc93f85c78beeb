package model

/** An item made from a schema entry. */
class Item
