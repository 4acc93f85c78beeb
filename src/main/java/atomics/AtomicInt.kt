/*
 * Gives Java's AtomicInteger the shorter name AtomicInt used elsewhere.
 */
package atomics

typealias AtomicInt = java.util.concurrent.atomic.AtomicInteger
