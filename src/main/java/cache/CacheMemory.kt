/*
 * Keeps each value as JSON text in a concurrent string-keyed map and runs every operation
 * asynchronously on the configured executor, returning a Later. save encodes the object with the
 * given serializer and gives back the same object. load decodes the stored text, or fails with
 * CacheLoadException when the key is absent.
 */
package cache

import cache.exceptions.CacheLoadException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import koncurrent.Later
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Cache that keeps each object as JSON text in memory.
 */
@Deprecated(message = "use keep instead")
class CacheMemory(
  override val namespace: String = CacheConfig.DEFAULT_NAMESPACE,
  override val executor: Executor = CacheConfig.DEFAULT_EXECUTOR
) : Cache, CacheConfig {
  private val map = ConcurrentHashMap<String, String>()

  /**
   * An exception thrown by the task completes the future exceptionally, so join() rethrows it
   * wrapped in CompletionException.
   */
  private fun <T> run(task: () -> T): Later<T> = Later(CompletableFuture.supplyAsync(task, executor))

  /**
   * toSet copies the keys, so callers get a snapshot rather than a live view of the map.
   */
  override fun keys() = run { map.keys.toSet() }

  override fun size() = run { map.size }

  override fun clear() = run { map.clear() }

  /**
   * The trailing Unit discards the removed value, so the result is Later<Unit>.
   */
  override fun remove(key: String) = run { map.remove(key); Unit }

  override fun <T> save(key: String, obj: T, serializer: KSerializer<T>) =
    run { map[key] = Json.encodeToString(serializer, obj); obj }

  override fun <T> load(key: String, serializer: KSerializer<T>) =
    run { Json.decodeFromString(serializer, map[key] ?: throw CacheLoadException(key)) }
}
