package androidx.databinding;

/**
 * The binding component that the data binding compiler generates for each app. This app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
