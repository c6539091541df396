package app.services;

/**
 * What the category dialog's rows report to: the filter sheet that opened the dialog, whose
 * navigator applies the chosen category and whose category row shows it.
 */
public final class CategoryCallback {
    public final ServicesFilterSheet fragment;

    public CategoryCallback(ServicesFilterSheet fragment) {
        this.fragment = fragment;
    }
}
