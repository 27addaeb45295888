/*
 * Presents an array as a read-only Collection. size and iteration come straight from the array,
 * which is kept by reference and not copied.
 */
package app.util

/** A read-only collection view of an array (isVarargs: the array came from a vararg call). */
class ArrayCollection<T>(private val values: Array<out T>, isVarargs: Boolean) : AbstractCollection<T>() {
    override val size get() = values.size
    override fun iterator() = values.iterator()
}
