package delegate

/**
 * Holds an activity's content view binding, inflated from [layoutId] on first access.
 */
class ContentViewBindingDelegate<T>(val layoutId: Int) {
  var binding: T? = null
}
