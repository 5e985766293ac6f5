/*
 * Unit tests of a list cursor and of a string value mapper wrapped in a function-reference
 * adapter, checked against plain lists.
 */
package app.kds

import H.c_2
import app.kds.display.FunctionReferenceAdapter
import format.EnumField
import format.Getter
import format.PropertyAccessor
import format.StringValueMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ListAndValueMapperTest {
    /**
     * The test expects `set` and `remove` to act on the element returned last: after `next` gives
     * "a", `set` makes it "A". Then `next` and `previous` both return "b", so `remove` drops "b",
     * leaving ["A", "c"] and a next index of 1.
     */
    @Test
    fun setAndRemoveActOnTheElementLastReturned() {
        val list = mutableListOf<Any?>("a", "b", "c")
        val cursor = c_2(0, list)
        cursor.next()
        cursor.set("A")
        cursor.next()
        cursor.previous()
        cursor.remove()
        assertEquals(listOf("A", "c"), list)
        assertEquals(1, cursor.nextIndex())
    }

    @Test
    fun aValueOutsideTheMappedRangeFailsInsteadOfReturningText() {
        val field = EnumField("size", 1, PropertyAccessor(Getter { it }) { it })
        // The mapper is given two labels; the test expects 2 to give "large" and 5 to throw
        // `IllegalArgumentException` rather than yield any text.
        val mapper = FunctionReferenceAdapter(1, StringValueMapper(field, listOf("small", "large")), Any::class.java, "", "", 0, 6)
        assertEquals("large", mapper.invoke(2))
        assertThrows(IllegalArgumentException::class.java) { mapper.invoke(5) }
    }
}
