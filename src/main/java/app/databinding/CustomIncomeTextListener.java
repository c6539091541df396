package app.databinding;

import adapters.TextBindingAdapter;

/**
 * Copies the text of one of the income form's bound views back into the matching text field of
 * the binding's view model (the inverse of CustomIncomeBinding's text bindings). Nothing is
 * written while the view model or its field is null.
 */
public final class CustomIncomeTextListener implements androidx.databinding.f_2 {
	public final CustomIncomeBinding binding;
	public final int id;

	public CustomIncomeTextListener(CustomIncomeBinding binding, int id) {
		this.binding = binding;
		this.id = id;
	}

	@Override
	public final void a() {
		app.ui2.SubscriptionIncomeViewModel viewModel = binding.viewModel;
		android.widget.TextView view;
		androidx.databinding.g_2 field;
		switch (id) {
			case 0: view = binding.chip3; field = viewModel != null ? viewModel.statusText : null; break;
			case 1: view = binding.inputField3; field = viewModel != null ? viewModel.amountText : null; break;
			case 2: view = binding.textView32; field = viewModel != null ? viewModel.dateText : null; break;
			case 3: view = binding.textView35; field = viewModel != null ? viewModel.nameText : null; break;
			case 4: view = binding.textView39; field = viewModel != null ? viewModel.endText : null; break;
			case 5: view = binding.textView2; field = viewModel != null ? viewModel.titleText : null; break;
			case 6: view = binding.textView5; field = viewModel != null ? viewModel.titleText : null; break;
			case 7: view = binding.textView6; field = viewModel != null ? viewModel.startText : null; break;
			case 8: view = binding.textView9; field = viewModel != null ? viewModel.priceText : null; break;
			case 9: view = binding.textView12; field = viewModel != null ? viewModel.countText : null; break;
			case 10: view = binding.inputField1; field = viewModel != null ? viewModel.noteText : null; break;
			case 11: view = binding.inputField2; field = viewModel != null ? viewModel.ownerText : null; break;
			case 12: view = binding.textView21; field = viewModel != null ? viewModel.labelText : null; break;
			default: view = binding.textView24; field = viewModel != null ? viewModel.periodText : null; break;
		}
		String text = TextBindingAdapter.asText(view);
		if (field != null) {
			field.c(text);
		}
	}
}
