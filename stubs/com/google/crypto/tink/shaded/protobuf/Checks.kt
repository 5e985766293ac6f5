// Stand-ins for shaded helper statics that R8 merged into this package (FunctionRefAction 8,
// FunctionReferenceAdapter's key branch); no app job uses them.
package com.google.crypto.tink.shaded.protobuf

object e_2 {
    @JvmStatic
    fun G0(message: String): Nothing = throw IllegalStateException(message)
}

object g_2 {
    @JvmStatic
    fun B(item: Any?): List<Any?> = listOf(item)
}
