package cache.exceptions

/**
 * A load of [key] that failed.
 */
@Deprecated(message = "use keep instead")
class CacheLoadException(key: String, cause: Throwable? = null) : Exception("Failed to load $key", cause)
