package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

/**
 * The search page of the add-discount-notification dialog: lists the presets whose name holds the
 * typed text. A tap hands the preset on; the done key with no match hands the text on as the
 * ticker of a service to request.
 */
class AddDiscountNotificationSearchFragment(private val callbacks: Callbacks?) : Fragment() {

    constructor() : this(null)

    /** What the search page reports to the dialog. */
    interface Callbacks {
        fun onTicker(ticker: String)
        fun onResultSelected(preset: PresetSubscriptionWithRegionsAndPlans)
    }

    private lateinit var input: EditText
    private lateinit var adapter: ArrayAdapter<String>
    private var results: List<PresetSubscriptionWithRegionsAndPlans> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        input = EditText(context)
        input.isSingleLine = true
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1)
        val list = ListView(context)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> callbacks?.onResultSelected(results[position]) }
        input.doAfterTextChanged { updateResults() }
        input.setOnEditorActionListener { _, actionId, _ ->
            val ticker = input.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_DONE && results.isEmpty() && ticker.isNotEmpty()) {
                callbacks?.onTicker(ticker)
            }
            false
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(input)
        layout.addView(list)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presetViewModel().presets.observe(viewLifecycleOwner) { updateResults() }
    }

    private fun presetViewModel(): PresetViewModel = (requireParentFragment() as AddDiscountNotificationFragment).viewModel

    /** An empty query lists nothing; otherwise the presets whose name holds it, any letter case. */
    private fun updateResults() {
        val query = input.text.toString().trim()
        @Suppress("UNCHECKED_CAST")
        val presets = presetViewModel().presets.value as List<PresetSubscriptionWithRegionsAndPlans>? ?: emptyList()
        results = if (query.isEmpty()) emptyList() else presets.filter { it.presetSubscription.name.contains(query, true) }
        adapter.clear()
        adapter.addAll(results.map { it.presetSubscription.name })
    }
}
