/*
 * Turns each callback into a refresh of the price increases view model. firstTask picks which
 * filterState key is set to true before reload(): 0 plans, 1 subscriptions, 2 orderBy, 4
 * mySubscriptionsOn and any other value pendingIncreasesOn. Mode 3 calls reload() alone.
 */
package app.ui

class SubscriptionCallback(val secondTask: PriceIncreasesViewModel, val firstTask: Int) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (firstTask) {
            0 -> {
                onListLoaded(value as List<*>?)
            }

            1 -> {
                onListLoaded(value as List<*>?)
            }

            2 -> {
                secondTask.filterState["orderBy"] = true
                secondTask.reload()
            }

            3 -> {
                secondTask.reload()
            }

            4 -> {
                onFlagChanged(value as Boolean?)
            }

            else -> {
                onFlagChanged(value as Boolean?)
            }
        }
    }

    /**
     * Shared by modes 0 and 1: mode 0 marks plans and mode 1 marks subscriptions.
     */
    private fun onListLoaded(list: List<*>?) {
        if (firstTask == 0) {
            secondTask.filterState["plans"] = true

        } else {
            secondTask.filterState["subscriptions"] = true
        }
        secondTask.reload()
    }

    private fun onFlagChanged(value: Boolean?) {
        if (firstTask == 4) {
            secondTask.filterState["mySubscriptionsOn"] = true

        } else {
            secondTask.filterState["pendingIncreasesOn"] = true
        }
        secondTask.reload()
    }

}
