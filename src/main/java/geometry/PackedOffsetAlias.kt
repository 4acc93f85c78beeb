/*
 * Makes units.PackedOffset usable under the geometry package.
 */
package geometry

typealias PackedOffset = units.PackedOffset
