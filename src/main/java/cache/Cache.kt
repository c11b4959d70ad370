/*
 * Declares an asynchronous key-value store whose save and load take a kotlinx serializer and
 * return Later results.
 */
package cache

import koncurrent.Later
import kotlinx.serialization.KSerializer

@Deprecated(message = "use keep instead")
interface Cache {
  fun keys(): Later<Set<String>>
  fun size(): Later<Int>
  fun clear(): Later<Unit>

  fun remove(key: String): Later<Unit>

  fun <T> save(key: String, obj: T, serializer: KSerializer<T>): Later<T>
  fun <T> load(key: String, serializer: KSerializer<T>): Later<T>
}
