package cache.exceptions

/**
 * A save under [key] that failed.
 */
@Deprecated(message = "use keep instead")
class CacheSaveException(key: String, cause: Throwable? = null) : Exception("Failed to save $key", cause)
