/*
 * Holds the views of the main tabs screen as final fields for a subclass to fill: an icon and a
 * secondary icon, title, subtitle and counter texts, a primary button, three ConstraintLayouts, a
 * TabLayout and a ViewPager2. The constructor only stores what it is given and passes the root
 * view, the binding component and 0 to the base binding. It attaches no listener and binds no
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends androidx.databinding.p_2 {
    public final ImageView vMainTabsIcon;
    public final ConstraintLayout content;
    public final TextView vMainTabsCounter;
    public final ImageView vMainTabsSecondaryIcon;
    public final TextView vMainTabsSubtitle;
    public final Button vMainTabsPrimaryButton;
    public final ConstraintLayout vMainTabsFooter;
    public final TabLayout vMainTabsTabs;
    /**
     * content, vMainTabsFooter and vMainTabsBottom are the three ConstraintLayouts, told apart
     * only by name.
     */
    public final ConstraintLayout vMainTabsBottom;
    public final TextView vMainTabsTitle;
    public final ViewPager2 vMainTabsPager;

    public MainTabsBinding(Object obj,
                           View view,
                           ImageView vMainTabsIcon,
                           ConstraintLayout content,
                           TextView vMainTabsCounter,
                           ImageView vMainTabsSecondaryIcon,
                           TextView vMainTabsSubtitle,
                           Button vMainTabsPrimaryButton,
                           ConstraintLayout vMainTabsFooter,
                           TabLayout vMainTabsTabs,
                           ConstraintLayout vMainTabsBottom,
                           TextView vMainTabsTitle,
                           ViewPager2 vMainTabsPager
    ) {
        // The base call comes first, as Java requires, so the fields are set only after the base
        // binding has taken the root.
        super(0, view, obj);
        this.vMainTabsIcon = vMainTabsIcon;
        this.content = content;
        this.vMainTabsCounter = vMainTabsCounter;
        this.vMainTabsSecondaryIcon = vMainTabsSecondaryIcon;
        this.vMainTabsSubtitle = vMainTabsSubtitle;
        this.vMainTabsPrimaryButton = vMainTabsPrimaryButton;
        this.vMainTabsFooter = vMainTabsFooter;
        this.vMainTabsTabs = vMainTabsTabs;
        this.vMainTabsBottom = vMainTabsBottom;
        this.vMainTabsTitle = vMainTabsTitle;
        this.vMainTabsPager = vMainTabsPager;
    }
}
