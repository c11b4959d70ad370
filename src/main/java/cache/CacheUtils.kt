/*
 * Adds reified overloads to Cache that obtain the serializer from the type argument and turn a
 * synchronously thrown exception into a failed Later tagged with the key. The OrNull variants also
 * map failures to null.
 */
package cache

import cache.exceptions.CacheLoadException
import cache.exceptions.CacheSaveException
import koncurrent.FailedLater
import koncurrent.Later
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Deprecated(message = "use keep instead")
inline fun <reified T> Cache.save(key: String, obj: T): Later<T> =
    try {
      save(key, obj, serializer<T>())
    } catch (t: Throwable) {
      FailedLater(CacheSaveException(key, t))
    }

@Deprecated(message = "use keep instead")
inline fun <reified T> Cache.saveOrNull(
  key: String,
  obj: T,
  serializer: KSerializer<T>? = null
): Later<T?> =
    try {
      save(key, obj, serializer ?: serializer<T>())
    } catch (t: Throwable) {
      FailedLater(CacheSaveException(key, t))
    }.then { it as? T }.catch_ { null }

@Deprecated(message = "use keep instead")
inline fun <reified T> Cache.load(key: String): Later<T> =
    try {
      load(key, serializer<T>())
    } catch (t: Throwable) {
      FailedLater(CacheLoadException(key, cause = t))
    }

@Deprecated(message = "use keep instead")
inline fun <reified T> Cache.loadOrNull(key: String, serializer: KSerializer<T>? = null): Later<T?> =
    try {
      load(key, serializer ?: serializer<T>()) as Later<T?>
    } catch (t: Throwable) {
      FailedLater(CacheLoadException(key, cause = t))
    }.catch_ { null }
