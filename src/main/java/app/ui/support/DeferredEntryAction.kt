/*
 * Wraps one of two deferred calls as a no-argument function, and the constructor used picks which
 * one. Mode 0 pops a billing period from a view holder and yields Unit. Mode 1 loads a property's
 * field annotations and yields them as a list.
 */
package app.ui.support

import kotlin.jvm.internal.Lambda
import metadata.MemberReader
import proto.PropertyProto

class DeferredEntryAction : Lambda<Any?>, () -> Any?
{
	val mode: Int
	val receiver: Any?
	val argument: Any?
	val flag: Boolean

	constructor(holder: BillViewHolder, period: BillingPeriod, flag: Boolean) : super(0)
	{
		this.mode     = 0
		this.receiver = holder
		this.argument = period
		this.flag     = flag
	}

	constructor(owner: MemberReader, flag: Boolean, filter: PropertyProto) : super(0)
	{
		this.mode     = 1
		this.receiver = owner
		this.flag     = flag
		this.argument = filter
	}

	override fun invoke(): Any?
	{
		when (this.mode)
		{
			0 -> (this.receiver as BillViewHolder).pop(this.argument as BillingPeriod)
			else ->
			{
				val reader = this.receiver as MemberReader
				val container = reader.toContainer(reader.context.containingDeclaration)
				val list: List<Any?>? = if (container != null)
				{
					// True loads the delegate field's annotations and false loads the backing
					// field's; the flag plays no part in mode 0.
					if (this.flag)
						reader.context.components.annotationLoader
								.loadDelegateFieldAnnotations(container, this.argument as PropertyProto).toList()
					else
						reader.context.components.annotationLoader
								.loadBackingFieldAnnotations(container, this.argument as PropertyProto).toList()
				}
				else
				{
					null
				}
				// A missing container gives an empty list, not null.
				return list.orEmpty()
			}
		}
		return Unit
	}
}
