/*
 * A callback for one untyped value, where the fixed index picks the cast and which key goes into
 * loadedFlags. Every path then recomputes currentFilterList and passes it to newsList.k.
 */
package app.news

internal class NewsFilterListener(private val viewModel: NewsViewModel, private val index: Int) : (Any?) -> Unit {
    override operator fun invoke(any: Any?) {
        when(index){
            0 -> {
                // Indexes 0 and 2 expect a list or null, and any other type throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                saveFilterList(any as List<String>?)
            }
            1 -> {
                onLanguageChanged(any as String?)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                saveFilterList(any as List<String>?)
            }
            3 -> {
                onLanguageChanged(any as String?)
            }
            else -> {
                // Index 4 and above lands here, and mySubsOn is set to true whatever Boolean
                // arrives.
                val myOn = any as Boolean?
                viewModel.loadedFlags.put("mySubsOn", true)
                val list = viewModel.currentFilterList()
                viewModel.newsList.k(list)
            }
        }
    }

    private fun saveFilterList(list: List<*>?) {
        // Index 0 marks news loaded, and index 2 marks subscriptions.
        when(index){
            0 -> {
                viewModel.loadedFlags.put("news", true)
                val list = viewModel.currentFilterList()
                viewModel.newsList.k(list)
            }
            else -> {
                viewModel.loadedFlags.put("subscriptions", true)
                val list = viewModel.currentFilterList()
                viewModel.newsList.k(list)
            }
        }
    }

    private fun onLanguageChanged(language: String?) {
        // Index 1 sets no flag, and index 3 marks languages loaded.
        when(index){
            1 -> {
                val list = viewModel.currentFilterList()
                viewModel.newsList.k(list)
            }
            else -> {
                viewModel.loadedFlags.put("languages", true)
                val list = viewModel.currentFilterList()
                viewModel.newsList.k(list)
            }
        }
    }
}
