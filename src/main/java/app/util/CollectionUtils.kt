/*
 * Adds every element of an iterable to a mutable collection.
 */
package app.util

public inline fun <T> MutableCollection<in T>.addAllTo(elements: Iterable<T>) {
    // A Collection goes through a single addAll call; any other iterable is added one element at a
    // time.
    if (elements is Collection) {
        this.addAll(elements)
    } else {
        for (item in elements) this.add(item)
    }
}
