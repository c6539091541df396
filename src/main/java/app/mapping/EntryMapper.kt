/*
 * Looks up in AppContainer whatever is stored under the entry's EntryKeys key.
 */
package app.mapping

import kb.Entry
import oc.EntryKeys

object EntryMapper : (Entry) -> Any {
    override fun invoke(p1: Entry): Any {
        return AppContainer.lookup(EntryKeys.keyOf(p1))
    }
}
