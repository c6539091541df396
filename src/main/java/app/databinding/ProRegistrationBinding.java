package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garsanor.subx.R;
import com.google.android.material.tabs.TabLayout;

public final class ProRegistrationBinding extends MainTabsBinding  {
  // Names the registration message dialog uses (base field in brackets).
  /** Close icon [vMainTabsIcon]. */
  public final ImageView iconView;
  /** Root [content], sized to the screen width by the dialog. */
  public final ConstraintLayout contentLayout;
  /** Welcome header with the logo and PRO badge [vMainTabsFooter]. */
  public final ConstraintLayout footerLayout;
  /** Welcome title block [vMainTabsBottom] and its text [vMainTabsTitle]. */
  public final ConstraintLayout bottomLayout;
  public final TextView counterView;
  /** Promo pages [vMainTabsPager], their tabs [vMainTabsTabs] and the action button [vMainTabsPrimaryButton]. */
  public final ViewPager2 pager;
  public final TabLayout tabs;
  public final Button actionButton;
  /** Result picture [vMainTabsSecondaryIcon], title [vMainTabsSubtitle] and description [vMainTabsCounter]. */
  public final ImageView badgeIcon;
  public final TextView subtitleView;
  public final TextView titleView;

  /** Inflates pro_registration_message through the data binding mapper, as generated bindings do. */
  public static ProRegistrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return (ProRegistrationBinding) androidx.databinding.p_2.g(inflater, R.layout.pro_registration_message, parent, attachToParent, null);
  }

  /**
   * Maps each layout id to its slot. Slot 0 is the root, so the ids use slots 1 to 13.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pro_registration_message_close, 1);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_header_layout, 2);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_header_logo, 3);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_header_pro_badge, 4);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_header_pro_text, 5);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_title, 6);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_title_desc, 7);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_view_pager, 8);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_tabs, 9);
    sViewsWithIds.put(R.id.pro_registration_message_welcome_button, 10);
    sViewsWithIds.put(R.id.pro_registration_message_picture, 11);
    sViewsWithIds.put(R.id.pro_registration_message_title, 12);
    sViewsWithIds.put(R.id.pro_registration_message_description, 13);
  }

  public ProRegistrationBinding(View root) {
    // 14 is one more than the highest slot (13), leaving room for the root at slot 0.
    this(root, androidx.databinding.p_2.j(root, 14, null, sViewsWithIds));
  }

  // Takes the views mapped once from the layout, indexed by binding slot
  private ProRegistrationBinding(View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order. Slot 6 is cast to
    // ConstraintLayout and slot 8 to ViewPager2, so the views with those ids must keep those types
    // or this throws ClassCastException.
    super(null, root,
        (ImageView) bindings[1],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[13],
        (ImageView) bindings[11],
        (TextView) bindings[12],
        (Button) bindings[10],
        (ConstraintLayout) bindings[2],
        (TabLayout) bindings[9],
        (ConstraintLayout) bindings[6],
        (TextView) bindings[7],
        (ViewPager2) bindings[8]);
    this.iconView = this.vMainTabsIcon;
    this.contentLayout = this.content;
    this.footerLayout = this.vMainTabsFooter;
    this.bottomLayout = this.vMainTabsBottom;
    this.counterView = this.vMainTabsTitle;
    this.pager = this.vMainTabsPager;
    this.tabs = this.vMainTabsTabs;
    this.actionButton = this.vMainTabsPrimaryButton;
    this.badgeIcon = this.vMainTabsSecondaryIcon;
    this.subtitleView = this.vMainTabsSubtitle;
    this.titleView = this.vMainTabsCounter;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    h();
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Replaces the all-ones start value with a single dirty bit before m() runs.
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      // Reads under the same lock as h() and c(), so a change from another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
