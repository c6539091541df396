/*
 * Full-screen news screen that wires three views to NewsClickListener with indexes 0 to 2. It
 * loads the stored language and my-subscriptions settings into the view model's filters and
 * redraws the list when newsList changes or the search text is edited. A missing setting launches
 * a reset job that stores its default. The flag written in M is read back in C after a restore.
 */
package app.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.o_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import androidx.lifecycle.y0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.BackKeyListener
import app.bills.CellAdapter
import app.di.ScreenFragment
import app.ui.CallbackAdapter
import app.ui.common.autoCleared
import app.util.ViewFinder
import com.garsanor.subx.R
import app.databinding.NewsBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class NewsFragment : o_2(), ScreenFragment {
    var binding: NewsBinding by autoCleared()

    var hostActivity: FragmentActivity? = null
    @JvmField var savedTimestamp: Long = 0
    var viewModelFactory: Factory? = null

    /**
     * The factory is read only on the first access to viewModel, so viewModelFactory must be set
     * before then or the !! throws NullPointerException.
     */
    val viewModel by viewModels<NewsViewModel>(
        factoryProducer = { viewModelFactory!! }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a FragmentActivity throws ClassCastException here.
        // The stored activity later supplies the fragment manager for the filter sheet.
        hostActivity = context as FragmentActivity
    }

    /**
     * Passed to CellAdapter and read by every NewsClickListener through isRapidClick.
     */
    val listener: ClickDebouncer = ClickDebouncer(this)

    override fun C(savedInstanceState: Bundle?) {
        super.C(savedInstanceState)
        var autoDismiss = false
        savedInstanceState?.let {
            // With no saved bundle or no stored key, autoDismiss stays false.
            autoDismiss = it.getBoolean("auto_dismiss", false)
        }
        // A dialog restored from saved state closes itself
        if (autoDismiss) {
            f0(false, false)
        }
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false)

        binding.toolbar.setNavigationOnClickListener(NewsClickListener(this, 0))
        binding.addCard.setOnClickListener(NewsClickListener(this, 1))
        // Every edit refilters the list already held in newsList, and no new data is requested.
        binding.searchInput.doAfterTextChanged { showNews() }
        binding.cardView.setOnClickListener(NewsClickListener(this, 2))

        // showNews casts the recycler view's adapter back to CellAdapter, so it must stay this
        // type.
        val adapter = CellAdapter(listener)
        val linearLayoutManager = LinearLayoutManager(k())
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(adapter)

        // Initialize language filter from DB into ViewModel
        viewModel.languageSetting.e(s()) { language ->
            if (language != null) {
                // The comparison skips writing a value the filter already holds, for example when
                // the stored setting is emitted again unchanged.
                if (language.value != viewModel.languageFilter.d())
                    viewModel.languageFilter.i(language.value)
            } else {
                // Nothing stored yet: save the default filter
                val model = viewModel
                model.viewModelScope.launch { ResetLanguageFilterJob(model)() }
            }
        }

        // Initialize my subscriptions filter from DB into ViewModel
        viewModel.mySubscriptionsSetting.e(s()) { entry ->
            if (entry != null) {
                // toBoolean is true only for "true" in any letter case, so any other stored text
                // reads as false.
                val enabled = entry.value.toBoolean()
                if (enabled != viewModel.mySubscriptionsFilter.d())
                    viewModel.mySubscriptionsFilter.i(enabled)
            } else {
                val model = viewModel
                // As with the language setting, a missing entry is replaced by the default, here
                // stored as false.
                model.viewModelScope.launch { ResetMySubscriptionsFilterJob(model)() }
            }
        }

        viewModel.newsList.e(s(), Observer { showNews() })

        val contentView = V()
        KeyboardVisibilityEvent.setEventListener(contentView, s(), FocusClearListener(0, this))
        return binding.e
    }

    override fun L() {
        super.L()

        val contentView = view
        contentView?.run {
            // The root view needs focus to receive the key presses that BackKeyListener handles.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(BackKeyListener(4, this@NewsFragment))
        }
        // Logs a screen_view analytics event each time L runs.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf("screen_name" to "NewsFragment", "screen_class" to "MainActivity"))
        return
    }

    override fun M(outState: Bundle) {
        super.M(outState)
        // This is always true, so a fragment restored from saved state closes itself in C.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun P(view: View) {
        w0?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        w0?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    /**
     * Handed to each NewsFilterBottomSheet opened from the card click.
     */
    val sheetCallback: CallbackAdapter = CallbackAdapter(1, this)

    /**
     * Shows the news of the filtered list whose title holds the search text, in any letter case;
     * an empty search shows them all.
     */
    fun showNews() {
        // Trimming makes whitespace-only text count as empty, so " Bank " searches for "Bank".
        val query = binding.searchInput.text?.toString()?.trim().orEmpty()
        // A null list shows as an empty one.
        val news = viewModel.newsList.d().orEmpty()
        (binding.recyclerView.adapter as CellAdapter).submitList(
            if (query.isEmpty()) news else news.filter { it.news.newsTitle.contains(query, true) })
    }
}
