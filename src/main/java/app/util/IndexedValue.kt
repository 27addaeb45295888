/*
 * Pairs an element with its index in an immutable data value.
 */
package app.util

public data class IndexedValue<out T>(
    /** The index of element*/
    val index: Int,
    /** The value of element*/
    val value: T
)
