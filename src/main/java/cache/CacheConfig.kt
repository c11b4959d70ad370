/*
 * Declares a namespace and executor pair, with companion defaults: namespace "app" and the
 * koncurrent default executor.
 */
package cache

import java.util.concurrent.Executor
import koncurrent.Executors

@Deprecated(message = "use keep instead")
interface CacheConfig {
  val namespace: String
  val executor: Executor

  companion object {
    @JvmStatic
    val DEFAULT_NAMESPACE = "app"

    @JvmStatic
    val DEFAULT_EXECUTOR = Executors.default()
  }
}
