// Stand-in for the koncurrent library: only the members this project calls.
package koncurrent

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool

open class Later<T>(val future: CompletableFuture<T>) {
  fun <R> then(fn: (T) -> R): Later<R> = Later(future.thenApply(fn))

  fun catch_(fn: (Throwable) -> T): Later<T> =
    Later(future.handle { v, e -> if (e == null) v else fn(e) })
}

class FailedLater<T>(error: Throwable) : Later<T>(CompletableFuture.failedFuture(error))

object Executors {
  fun default(): Executor = ForkJoinPool.commonPool()
}
