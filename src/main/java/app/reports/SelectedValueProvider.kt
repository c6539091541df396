package app.reports

/** Gives the x value of the selected bar, whose axis label a chart draws highlighted. */
interface SelectedValueProvider {
    fun getSelectedValue(): Float
}
