/*
 * Acts as a predicate that is true for a destination whose id is not yet a key in the navigator's
 * back-stack map. Both modes apply this same test.
 */
package app.ui.support

import kotlin.jvm.internal.Lambda

class UnvisitedFilter(

		val navigator: LabelEditMode,
		val mode:     Int

) : Lambda<Boolean>(1),
    (ServicesViewHolder) -> Boolean
{


	fun isNotInBackStack(destination: ServicesViewHolder): Boolean
	{
		when (this.mode)
		{
			0 -> return this.navigator.backStackMap.containsKey(destination.id) == false
			else -> return this.navigator.backStackMap.containsKey(destination.id) == false
		}
	}


	override fun invoke(o: ServicesViewHolder): Boolean
	{
		return isNotInBackStack(o)
	}
}
