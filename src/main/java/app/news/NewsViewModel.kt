package app.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.y0_2
import app.locale.LocaleUtils
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import app.subscription.HomeDataSource
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.SystemParameter
import java.util.Locale

/**
 * The news screen: every visible news item, narrowed by the language filter and, when on, to the
 * services of the user's preset-based subscriptions. Both filters are stored as system parameters.
 */
class NewsViewModel(
    dataSource: HomeDataSource,
    subscriptionRepository: SubscriptionQueries,
    @JvmField val repository: SystemParameterQueries
) : ViewModel() {

    /** Which sources have given a value ("news", "subscriptions", "languages", "mySubsOn"). */
    @JvmField val loadedFlags = HashMap<String, Boolean>()

    @JvmField val news = dataSource.createMediator()
    @JvmField val subscriptions = subscriptionRepository.getPresetSubscriptions()

    /** The language filter: "default", or comma-separated language codes. */
    @JvmField val languageFilter = f0_2<String?>()
    @JvmField val mySubscriptionsFilter = f0_2<Boolean?>()

    /** The two filters under the names the filter sheet's click listener reads them by. */
    @JvmField val newsLanguages = languageFilter
    @JvmField val newsToggle = mySubscriptionsFilter

    @JvmField val languageSetting = stored("NEWS_FILTER_BY_LANGUAGE")
    @JvmField val mySubscriptionsSetting = stored("NEWS_FILTER_BY_MY_SUBSCRIPTIONS")

    /** The news that the filters let through. */
    @JvmField val newsList = e0_2<List<NewsWithRelations>>()

    init {
        newsList.l(news, y0_2(3, NewsFilterListener(this, 0)))
        newsList.l(subscriptions, y0_2(3, NewsFilterListener(this, 2)))
        newsList.l(languageFilter, y0_2(3, NewsFilterListener(this, 3)))
        newsList.l(mySubscriptionsFilter, y0_2(3, NewsFilterListener(this, 4)))
    }

    private fun stored(key: String): e0_2<SystemParameter?> {
        val live = e0_2<SystemParameter?>()
        @Suppress("UNCHECKED_CAST")
        live.l(repository.getSystemParameter(key) as androidx.lifecycle.LiveData<SystemParameter?>) { live.i(it) }
        return live
    }

    /** True until the news and the subscriptions have loaded. */
    fun isLoading(): Boolean = loadedFlags["news"] != true || loadedFlags["subscriptions"] != true

    /** The news list with the current language and my-subscriptions filters applied. */
    fun currentFilterList(): List<NewsWithRelations> {
        @Suppress("UNCHECKED_CAST")
        var list = (news.d() as List<NewsWithRelations>?) ?: emptyList()
        val language = languageFilter.d()
        if (!language.isNullOrEmpty()) {
            list = if (language == "default") {
                // The device language when news exists in it, else US English.
                val device = LocaleUtils.languageCode(LocaleUtils.currentLocale())
                val code = if (list.any { it.news.newsLanguage == device }) device else LocaleUtils.languageCode(Locale.US)
                list.filter { it.news.newsLanguage == code }
            } else {
                val languages = language.split(",")
                list.filter { languages.contains(it.news.newsLanguage) }
            }
        }
        if (mySubscriptionsFilter.d() == true) {
            @Suppress("UNCHECKED_CAST")
            val presetIds = ((subscriptions.value as List<BillGenerator>?) ?: emptyList()).mapNotNull {
                it.preset?.presetRegion?.presetSubscription?.presetSubscription?.presetSubscriptionId
            }.distinct()
            list = list.filter { item ->
                item.services?.any { presetIds.contains(it.presetSubscription.presetSubscriptionId) } == true
            }
        }
        return list
    }
}
