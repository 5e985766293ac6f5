// Stand-ins for a serialization library's internal value mappers (FunctionReferenceAdapter 5-12);
// no app job uses them.
package format

fun interface Getter {
    fun get(target: Any?): Any?
}

class PropertyAccessor(val property: Getter, private val block: (Any?) -> Any?) {
    fun invalidate(target: Any?): Any? = block(target)
}

class EnumField(val name: String, val minValue: Int, val accessor: PropertyAccessor)

class StringValueMapper(val field: EnumField, val values: List<String?>)

fun interface ValuePredicate {
    fun test(value: Any?): Boolean
}
