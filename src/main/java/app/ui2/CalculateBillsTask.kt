package app.ui2

/** Posted with a delay by the income form: recomputes its preview of the next bills. */
class CalculateBillsTask(val screen: CustomIncomeFragment, val kind: Int) : Runnable {
    override fun run() {
        screen.calculateBills()
    }
}
