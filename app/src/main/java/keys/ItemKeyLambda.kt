package keys

import app.kds.model.DisplayOrder

/** The lazy list key of an order: its id. */
class ItemKeyLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as DisplayOrder).id
}
