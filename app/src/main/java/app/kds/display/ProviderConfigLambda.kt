/*
 * Acts as a no-argument function whose work is chosen by id from two captured values. The
 * secondary constructors fix id 3 or 5 and put a serial name in first, so both end in c3.d_2.K
 * with that name. Id 4 creates a descriptor with one entry per value name of a serializer. The
 * default branch builds a map from JSON names to element indices. Ids 0 to 2 run a callback
 * guarded by a state flag or pass their values to Ktor helpers.
 */
package app.kds.display

import androidx.compose.runtime.State
import flags.StateFlags
import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlinx.serialization.descriptors.SerialDescriptor
import t4.Z_2
import t4.d0

class ProviderConfigLambda(val first: Any?, val id: Int, val second: Any?) : () -> Any? {

    /**
     * Fixes id 3 with the serial name shown, so invoke passes that name and a p4.e_2 built from
     * this serializer with 0.
     */
    constructor(serializer: p4.f_2) : this(
        "io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider.Config", 3, serializer
    )

    /**
     * Fixes the serial name kotlin.Unit and id 5, so invoke passes SwitchLambda(10), whose branch
     * only sets the builder's annotation list to empty.
     */
    constructor(serializer: Z_2) : this("kotlin.Unit", 5, serializer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // The callback in first runs only while StateFlags.isSet reports the State in
                // second as unset.
                if (!StateFlags.isSet(second as State<*>)) {
                    (first as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> return Url.g(first as List<*>, second as Url)
            2 -> return WebSocketExtensionsConfig.b(
                first as WebSocketExtensionFactory<*, *>, second as (Any?) -> Any?
            )
            3 -> {
                val kind = r4.c_2.c
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = second as p4.f_2
                val builder = p4.e_2(serializer, 0)
                return c3.d_2.K(first as String, kind, descriptors, builder)
            }
            4 -> {
                val serializer = first as t4.z_2
                val values = serializer.a
                val size = values.size
                val name = second as String
                // The size comes from the serializer's values, and each value's name is passed to
                // k in array order with false.
                val descriptor: d0 = t4.y_2(name, size)
                for (value in values) {
                    descriptor.k(value.name, false)
                }
                return descriptor
            }
            5 -> {
                val kind = r4.k_2.e
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = second as Z_2
                val builder = SwitchLambda(10, serializer)
                return c3.d_2.K(first as String, kind, descriptors, builder)
            }
            else -> {
                // names and map are the same LinkedHashMap: entries are added through map, and
                // names is returned unless empty, in which case an empty immutable map is returned
                // instead.
                val map = LinkedHashMap<String, Int>()
                val names: Map<String, Int> = map
                val json = second as u4.d_2
                val caseInsensitive = json.a.m
                val descriptor = first as SerialDescriptor
                // Enum names are matched in lower case when case-insensitive decoding is on
                val lowercase = caseInsensitive && descriptor.kind == r4.j_2.b
                v4.w_2.r(descriptor, json)
                val count = descriptor.elementsCount
                // For each element, alternative names are read only when exactly one u4.s_2
                // annotation is present. singleOrNull gives null for none or several, and then no
                // aliases are added.
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index)
                    val jsonNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is u4.s_2) {
                            jsonNames.add(annotation)
                        }
                    }
                    (jsonNames.singleOrNull() as u4.s_2?)?.names?.forEach { alternative ->
                        val alias = if (lowercase) alternative.lowercase() else alternative
                        v4.w_2.h(map, descriptor, alias, index)
                    }
                    // An element's own name is added only in lower-case mode; otherwise only the
                    // aliases are added for that index.
                    val elementName = if (lowercase) descriptor.getElementName(index).lowercase() else null
                    if (elementName != null) {
                        v4.w_2.h(map, descriptor, elementName, index)
                    }
                }
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
        }
    }
}
