/*
 * Acts as a one-argument function whose work is chosen by id and one captured value. Id 0 fills a
 * LazyListScope with one item per captured order, and its key, content-type and content lambdas
 * all read that same list. Ids 1 to 7 pass the captured value and the input to library helpers.
 * Ids 8 to 12 add descriptor elements, clear annotation lists or produce index labels. Id 13 and
 * the default branch pass a JsonElement on, either to an encoder or into a shared reference.
 */
package app.kds.display

import androidx.compose.foundation.lazy.LazyListScope
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt
import keys.ItemKeyLambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import lists.ListIndexLambda
import t4.d0
import t4.q0_2
import t4.r0

class SwitchLambda(val id: Int, val captured: Any?) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val scope = input as LazyListScope
                // Key, content type and item content all capture the same orders list, so a given
                // index resolves to the same order in each of them.
                val keySelector = ItemKeyLambda(1)
                val orders = captured as List<*>
                // The size is read once here, so items() gets exactly as many entries as the list
                // held at this moment.
                val size = orders.size
                @Suppress("UNCHECKED_CAST") val key = MappedListItemLambda(keySelector, orders, 0) as (Int) -> Any
                val contentType = ListIndexLambda(1, orders)
                val itemContent = LazyItemTypefaceLambda(0, orders)
                scope.items(size, key, contentType, material.unchecked(N.b_2(true, -632812321, itemContent)))
                return Unit
            }
            1 -> return RestRequestExecutor.a(captured as PostgrestRequest, input as HttpRequestBuilder)
            2 -> return HttpClient.d(captured as HttpClient, input as Throwable)
            3 -> return HttpClientConfig.b(captured as HttpClientPlugin<*, *>, input as HttpClient)
            4 -> return HttpClientKt.a(captured as HttpClientEngine, input as Throwable)
            5 -> return ResponseObserverKt.b(captured as Function2<*, *, *>, input as ResponseObserverConfig)
            6 -> {
                // The input must be a boxed Byte; any other type throws ClassCastException.
                val byteValue = input as Byte
                return CodecsKt.d(captured as StringBuilder, byteValue)
            }
            7 -> {
                val error = input as Throwable
                return PingPongKt.a(captured as V3.g0_2, error)
            }
            8 -> {
                val builder = input as r4.a_2
                // Two elements are added in order, "type" then "value". The second element's
                // descriptor name wraps the result of m() on the captured serializer's a; for
                // example, a result of Foo gives kotlinx.serialization.Polymorphic<Foo>.
                r4.a_2.b(builder, "type", q0_2.b, false, 12)
                r4.a_2.b(
                    builder, "value",
                    c3.d_2.L(
                        "kotlinx.serialization.Polymorphic<" + (captured as p4.d_2).a.m() + ">", r4.i_2.b,
                        arrayOf<SerialDescriptor>()
                    ), false, 12
                )
                // The builder's annotation list is replaced with an empty one only after both
                // elements are added.
                builder.b = emptyList<Annotation>()
                return Unit
            }
            9 -> {
                val index = input as Int
                val descriptor = captured as r4.g_2
                // Labels an element by joining its name from f with its descriptor's serialName.
                // For example, f[0] = id with serialName kotlin.String gives "id: kotlin.String".
                // An out-of-range index throws.
                return descriptor.f[index] + ": " + descriptor.g[index].serialName
            }
            10 -> {
                val builder = input as r4.a_2
                builder.b = emptyList<Annotation>()
                return Unit
            }
            11 -> {
                val index = input as Int
                val descriptor = captured as d0
                // Same label format as id 9, but the name is read from e and the descriptor from
                // getElementDescriptor.
                return descriptor.e[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            12 -> {
                val builder = input as r4.a_2
                val serializer = captured as r0
                // Adds three elements in the order first, second, third, each using the descriptor
                // of the matching serializer field a, b or c.
                r4.a_2.b(builder, "first", serializer.a.descriptor, false, 12)
                r4.a_2.b(builder, "second", serializer.b.descriptor, false, 12)
                r4.a_2.b(builder, "third", serializer.c.descriptor, false, 12)
                return Unit
            }
            13 -> {
                val node = input as JsonElement
                val encoder = captured as v4.z_2
                // The last entry of encoder.a, cast to String, is passed to O together with the
                // element.
                encoder.O(encoder.a.last() as String, node)
                return Unit
            }
            else -> {
                val node = input as JsonElement
                @Suppress("UNCHECKED_CAST")
                (captured as Ref.ObjectRef<JsonElement>).element = node
                return Unit
            }
        }
    }
}
