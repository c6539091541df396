/*
 * Runs once per billing period: it marks that a period was seen, then pushes the period onto the
 * navigator's back stack along with the run of entries handed over since the previous call.
 */
package app.ui.support

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class EntryBatcher(

		val seen:      BooleanRef,
		entries:       ArrayList<BillingPeriod>,
		val cursor:    IntRef,
		val navigator: LabelEditMode,
		val args:      Bundle?
)

:     Lambda<Unit>(1),
      (Any?) -> Unit
{

	val entries: List<BillingPeriod> = entries

	override fun invoke(o: Any?)
	{
		val entry = o as BillingPeriod

		this.seen.element = true

		val indexOf = this.entries.indexOf(entry)

		// Hands over the entries from the cursor up to and including this one
		val list: List<BillingPeriod> = if (indexOf != -1)
		{
			val next = indexOf + 1
			// Example: with entries [A,B,C,D], cursor 1 and entry C at index 2, this gives [B,C]
			// and moves the cursor to 3. An entry found before the cursor makes subList throw.
			val batch = this.entries.subList(this.cursor.element, next)
			this.cursor.element = next
			batch
		}
		else
		{
			emptyList()
		}

		this.navigator.addEntryToBackStack(entry.destination, this.args, entry, list)
	}
}
