/*
 * Tests CacheMemory by joining each returned future so that the assertions see finished results.
 * One test saves, loads, removes and clears in order on a single instance. The other checks that
 * failed saves and loads surface as CompletionException wrapping the cache exception, while the
 * OrNull variants give null.
 */
package cache

import cache.exceptions.CacheLoadException
import cache.exceptions.CacheSaveException
import java.util.concurrent.CompletionException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class CacheMemoryTest {
  private val cache = CacheMemory()

  @Test
  fun store() {
    cache.save("a", listOf(1, 2)).future.join()
    cache.saveOrNull("b", "text").future.join()
    assertEquals(listOf(1, 2), cache.load<List<Int>>("a").future.join())
    assertEquals("text", cache.loadOrNull<String>("b").future.join())
    cache.remove("a").future.join()
    // Only "b" remains after "a" was removed.
    assertEquals(setOf("b"), cache.keys().future.join())
    cache.clear().future.join()
    assertEquals(0, cache.size().future.join())
  }

  @Test
  fun failures() {
    val e = assertFailsWith<CompletionException> { cache.save("x", Any()).future.join() }
    assertIs<CacheSaveException>(e.cause)
    assertNull(cache.saveOrNull("x", Any()).future.join())
    // "none" was never saved, so the load fails inside the task.
    val f = assertFailsWith<CompletionException> { cache.load<String>("none").future.join() }
    assertIs<CacheLoadException>(f.cause)
    assertNull(cache.loadOrNull<String>("none").future.join())
  }
}
