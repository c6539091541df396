/*
 * Runs one of two callbacks chosen by mode, so each field's type depends on the mode. Mode 0 sets
 * both refs and pops the entry from the back stack. Any other mode refines the type held in the
 * first field and returns null.
 */
package app.ui.support

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import types.RefinableType

class EntryVisitor(

		val visitedFlag:   Any?,
		val changedFlag:   Any?,
		val owner:         Any?,
		val flag:          Boolean,
		val options:       Any?,
		val mode:          Int,

): Lambda<Any?>(1),
   (Any?) -> Any?
{

 public override fun invoke(o: Any?): Any?
 {
   when (this.mode)
   {
     0 ->
     {
       val entry: BillingPeriod = o as BillingPeriod

       (this.visitedFlag as BooleanRef).element = true

       (this.changedFlag as BooleanRef).element = true

       (this.owner as LabelEditMode).popEntryFromBackStack(entry, this.flag, this.options as ArrayDeque<*>)
     }
     else ->
     {
       (this.visitedFlag as RefinableType).refine()
       return null
     }
   }

   return Unit
 }
}
