package ya

/** The compiled app's name (R8) for lazy(initializer). */
fun <T> j_2(initializer: () -> T): Lazy<T> = lazy(initializer)
