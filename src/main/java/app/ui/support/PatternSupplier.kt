/*
 * Compiles a new pattern from the source on each call. Mode 0 uses its plain regex, and other
 * modes use its case-insensitive regex with that flag. A null regex yields null.
 */
package app.ui.support

import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

class PatternSupplier(val source: StringSource,

                      val mode: Int

  ): Lambda<Pattern?>(0),
  () -> Pattern?
{
  fun compilePattern(): Pattern?
  {
    when (this.mode)
    {
      0 -> return this.source.regex?.let { regex ->

	        Pattern.compile(regex)
        }

      else -> return this.source.caseInsensitiveRegex?.let { regex ->

	        Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        }
    }
  }


  override fun invoke(): Pattern?
  {
    return compilePattern()
  }
}
