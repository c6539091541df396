package app.news;

/**
 * What a news filter sheet reports its choices to. The one implementation, app.ui.CallbackAdapter,
 * is what the sheet and its click listener cast it back to.
 */
public interface FilterController {
}
