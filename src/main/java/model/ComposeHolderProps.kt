package model

/** The props of a functional Expo UI view (Expo's ComposeProps). */
interface ComposeHolderProps
