// Stand-in for Expo modules core's expo.modules.kotlin.types.Either (not on Maven): a value that
// JS gives as one of two types. Only what the records use.
package expo.modules.kotlin.types

open class Either<FirstType, SecondType>(val value: Any?)
