package id

/** kotlinx.coroutines.CoroutineDispatcher under its minified name (its context key's safe cast). */
typealias z_2 = kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines.ExecutorCoroutineDispatcher under its minified name (its context key's safe cast). */
typealias w0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
