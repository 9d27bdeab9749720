package optional

/** A value that is either [Present] or [Absent]. */
sealed class Optional<out T>

data class Present<out T>(val value: T) : Optional<T>()

/**
 * One shared instance; because T is out, Optional<Nothing> can stand for any Optional<T>.
 */
object Absent : Optional<Nothing>()
