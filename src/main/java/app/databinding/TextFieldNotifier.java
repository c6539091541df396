/*
 * Copies one text value from a DrawerActivityBinding into its view model. Each instance is fixed
 * to one binding and one fieldId, and a() uses that id to choose which of six binding fields to
 * read. The value goes through TextBindingAdapter.asText and is handed to the c() method of the
 * matching view-model field. Nothing is checked or stored between calls, so repeated calls simply
 * pass the current text again.
 */
package app.databinding;

import adapters.TextBindingAdapter;

/** Copies the text of a bound view into the matching field of the binding's view model. */
public final class TextFieldNotifier implements androidx.databinding.f_2 {
	@Override
	public final void a() {
		// fieldId values 0 to 4 select currency, language, region, screen lock and theme. Every
		// other value, including negative ones, falls to the default case. For example, fieldId 7
		// reads activityDrawerUserEmail and hands it to editionName.
		switch (this.fieldId) {
			case 0 :
				String textString = TextBindingAdapter.asText(this.viewModel.activityDrawerOptionsCurrencyValue);
				// If the binding has no view model yet, or the chosen field is null, this case
				// returns without effect. Only this.viewModel itself must be non-null.
				androidx.databinding.g_2 view = this.viewModel.viewModel != null ? this.viewModel.viewModel.currencyName : null;
				if (view != null) {
					view.c(textString);
				}
				return;
			case 1 :
				String textString1 = TextBindingAdapter.asText(this.viewModel.activityDrawerOptionsLanguageValue);
				androidx.databinding.g_2 view2 = this.viewModel.viewModel != null ? this.viewModel.viewModel.languageName : null;
				if (view2 != null) {
					view2.c(textString1);
				}
				return;
			case 2 :
				String textString2 = TextBindingAdapter.asText(this.viewModel.activityDrawerOptionsRegionValue);
				androidx.databinding.g_2 view3 = this.viewModel.viewModel != null ? this.viewModel.viewModel.regionName : null;
				if (view3 != null) {
					view3.c(textString2);
				}
				return;
			case 3 :
				String textString3 = TextBindingAdapter.asText(this.viewModel.activityDrawerOptionsScreenLockValue);
				androidx.databinding.g_2 view4 = this.viewModel.viewModel != null ? this.viewModel.viewModel.screenLockStatus : null;
				if (view4 != null) {
					view4.c(textString3);
				}
				return;
			case 4 :
				String textString4 = TextBindingAdapter.asText(this.viewModel.activityDrawerOptionsThemeValue);
				androidx.databinding.g_2 view5 = this.viewModel.viewModel != null ? this.viewModel.viewModel.themeName : null;
				if (view5 != null) {
					view5.c(textString4);
				}
				return;
			default :
				String textString5 = TextBindingAdapter.asText(this.viewModel.activityDrawerUserEmail);
				androidx.databinding.g_2 view6 = this.viewModel.viewModel != null ? this.viewModel.viewModel.editionName : null;
				if (view6 != null) {
					view6.c(textString5);
				}
				return;
		}
	}

	/**
	 * fieldId has no range check, so any id outside 0 to 4 goes to the default case in a().
	 */
	public TextFieldNotifier(DrawerActivityBinding viewModel, int fieldId) {
		this.fieldId = fieldId;
		this.viewModel = viewModel;
	}

	public final int fieldId;
	public final DrawerActivityBinding viewModel;
}
