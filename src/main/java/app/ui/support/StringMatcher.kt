/*
 * Applies one of three string operations by mode. Mode 0 tests for equality, mode 2 tests that a
 * language differs, and other modes put the value in front of the input.
 */
package app.ui.support

import com.garsanor.subx.vo.SupportedLanguages
import kotlin.jvm.internal.Lambda

class StringMatcher(

		val value:    String,
		val mode:     Int

) : Lambda<Any?>(1),
    (Any?) -> Any?
{

	override fun invoke(o1: Any?): Any?
	{

		return when (this.mode)
		{
			0 -> (o1 as String?) == this.value

			2 -> (o1 as SupportedLanguages).language != this.value

			else -> this.value + (o1 as String)
		}
	}

}
