package lists

/** The lazy list content type of the item at an index: its class. */
class ListIndexLambda(val id: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = list[index]?.javaClass?.name
}
