/*
 * Holds one CustomSubIconsFragment reference, fixed at construction.
 */
package app.ui2;

public final class FragmentHolder {
    public final CustomSubIconsFragment fragment;

    public FragmentHolder(CustomSubIconsFragment customSubIconsFragment) {
        this.fragment = customSubIconsFragment;
    }
}
