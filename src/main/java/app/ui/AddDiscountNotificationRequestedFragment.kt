/*
 * Builds a single TextView in code that shows the request title, then the ticker on the next line.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsanor.subx.R

/** The page of the add-discount-notification dialog that tells the service [ticker] is requested. */
class AddDiscountNotificationRequestedFragment(private val ticker: String) : Fragment() {

    /**
     * When the framework recreates the page through this constructor, the ticker is empty, so only
     * the title shows.
     */
    constructor() : this("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.text = getString(R.string.SERVICES_SERVICES_REQUEST_TITLE) + "\n" + ticker
        return text
    }
}
