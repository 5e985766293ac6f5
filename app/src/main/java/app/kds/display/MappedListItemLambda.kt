/*
 * Maps an index to itemFunction applied to items at that index, for every id; an out-of-range
 * index throws IndexOutOfBoundsException.
 */
package app.kds.display

import kotlin.jvm.internal.Lambda

class MappedListItemLambda(
    val itemFunction: (Any?) -> Any?,
    val items: List<*>,
    val id: Int
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        when (id) {
            0 -> {
                val item = items[index]
                return itemFunction(item)
            }
            else -> {
                val item = items[index]
                return itemFunction(item)
            }
        }
    }
}
