/*
 * Binds the home screen layout to seven values. The constructor maps the inflated tree into 172
 * slots, passes the typed views to HomeFragmentBinding2 and registers 40 included loading-cell
 * bindings. Each setter sets one bit in dirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, updating only the views whose mask overlaps them; bit 0x80 from
 * invalidateAll overlaps every mask. Each pass, invalidation, pending check and lifecycle-owner
 * change is forwarded to all 40 included bindings, so those fields must be assigned before
 * invalidateAll first runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.home.InterceptTouchCardView;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.ui.common.ViewBindingsKt;

public final class HomeFragmentBinding
  extends HomeFragmentBinding2
{
  /**
   * Holds, for each container slot, the include names, the slots their bindings occupy and the
   * layouts to inflate. It is filled once in the static block and passed, with VIEWS_WITH_IDS,
   * into the public constructor's mapping call.
   */
  public static final IncludedLayouts INCLUDES;
  /**
   * Pairs view resource ids with their slots in the bindings array. It covers slots 53 to 171, the
   * views this table reaches by id.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  /**
   * Eight advice loading cells, one per included home_fragment_advice_cell_loading in container
   * slot 11. They occupy slots 41 to 48, but adviceLoading7 reads slot 46 and adviceLoading6 reads
   * slot 47.
   */
  public final BaseContentBinding adviceLoading1;
  public final BaseContentBinding adviceLoading2;
  public final BaseContentBinding adviceLoading3;
  public final BaseContentBinding adviceLoading4;
  public final BaseContentBinding adviceLoading5;
  public final BaseContentBinding adviceLoading6;
  public final BaseContentBinding adviceLoading7;
  public final BaseContentBinding adviceLoading8;
  /**
   * Eight increases loading cells in slots 33 to 40, included from
   * home_fragment_increases_cell_loading inside container slot 9.
   */
  public final EmptyBaseBinding increasesLoading1;
  public final EmptyBaseBinding increasesLoading2;
  public final EmptyBaseBinding increasesLoading3;
  public final EmptyBaseBinding increasesLoading4;
  public final EmptyBaseBinding increasesLoading5;
  public final EmptyBaseBinding increasesLoading6;
  public final EmptyBaseBinding increasesLoading7;
  public final EmptyBaseBinding increasesLoading8;
  /**
   * Four news loading cells in slots 29 to 32, included from home_fragment_news_cell_loading
   * inside container slot 8.
   */
  public final SimpleBinding newsLoading1;
  public final SimpleBinding newsLoading2;
  public final SimpleBinding newsLoading3;
  public final SimpleBinding newsLoading4;
  /**
   * Four start loading cells in slots 49 to 52, included from home_fragment_start_cell_loading
   * inside container slot 12.
   */
  public final ViewBaseBinding startLoading1;
  public final ViewBaseBinding startLoading2;
  public final ViewBaseBinding startLoading3;
  public final ViewBaseBinding startLoading4;
  /**
   * Eight services loading cells in slots 21 to 28, included from
   * home_fragment_services_cell_loading inside container slot 7.
   */
  public final SingleViewBinding servicesLoading1;
  public final SingleViewBinding servicesLoading2;
  public final SingleViewBinding servicesLoading3;
  public final SingleViewBinding servicesLoading4;
  public final SingleViewBinding servicesLoading5;
  public final SingleViewBinding servicesLoading6;
  public final SingleViewBinding servicesLoading7;
  public final SingleViewBinding servicesLoading8;
  /**
   * Eight upcoming loading cells in slots 13 to 20, included from
   * home_fragment_upcoming_cell_loading inside container slot 6.
   */
  public final EmptyStateBinding upcomingLoading1;
  public final EmptyStateBinding upcomingLoading2;
  public final EmptyStateBinding upcomingLoading3;
  public final EmptyStateBinding upcomingLoading4;
  public final EmptyStateBinding upcomingLoading5;
  public final EmptyStateBinding upcomingLoading6;
  public final EmptyStateBinding upcomingLoading7;
  public final EmptyStateBinding upcomingLoading8;
  /**
   * Bits 0x01 to 0x40 each mark one changed variable, and 0x80 means refresh everything. The field
   * starts with every bit set until the constructor's final invalidateAll reduces it to 0x80. It
   * is read and written only while holding this object's lock.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // 172 is the slot count: every index used in this block and in the constructor lies between 0
    // and 171.
    INCLUDES = new IncludedLayouts(172);
    
    // Each group builds three parallel arrays of equal length: include names, the slot each
    // included binding occupies, and the layout resource to inflate. Entry i of one array belongs
    // with entry i of the other two, so adding a cell means extending all three.
    String[] sarg34 = new String[8];
    sarg34[0] = "home_fragment_increases_cell_loading";
    sarg34[1] = "home_fragment_increases_cell_loading";
    sarg34[2] = "home_fragment_increases_cell_loading";
    sarg34[3] = "home_fragment_increases_cell_loading";
    sarg34[4] = "home_fragment_increases_cell_loading";
    sarg34[5] = "home_fragment_increases_cell_loading";
    sarg34[6] = "home_fragment_increases_cell_loading";
    sarg34[7] = "home_fragment_increases_cell_loading";

      // Slots 33 to 40 follow directly after the news cells' 29 to 32. Together the include slots
      // fill 13 to 52 with no gaps or overlaps.
      int[] sarg16 = new int[]{33, 34, 35, 36, 37, 38, 39, 40};

      int[] sarg24 = new int[]{R.layout.home_fragment_increases_cell_loading, R.layout.home_fragment_increases_cell_loading,
              R.layout.home_fragment_increases_cell_loading, R.layout.home_fragment_increases_cell_loading,
              R.layout.home_fragment_increases_cell_loading, R.layout.home_fragment_increases_cell_loading,
              R.layout.home_fragment_increases_cell_loading, R.layout.home_fragment_increases_cell_loading};

      // The first argument is the container slot. Slot 9 is one of the six containers the
      // constructor casts to LinearLayout and clears; it holds the eight increases cells in slots
      // 33 to 40.
      INCLUDES.setIncludes(9, sarg34, sarg16, sarg24);
    
    String[] sarg25 = new String[8];
    sarg25[0] = "home_fragment_advice_cell_loading";
    sarg25[1] = "home_fragment_advice_cell_loading";
    sarg25[2] = "home_fragment_advice_cell_loading";
    sarg25[3] = "home_fragment_advice_cell_loading";
    sarg25[4] = "home_fragment_advice_cell_loading";
    sarg25[5] = "home_fragment_advice_cell_loading";
    sarg25[6] = "home_fragment_advice_cell_loading";
    sarg25[7] = "home_fragment_advice_cell_loading";

      int[] sarg17 = new int[]{41, 42, 43, 44, 45, 46, 47, 48};

      int[] sarg21 = new int[]{R.layout.home_fragment_advice_cell_loading, R.layout.home_fragment_advice_cell_loading,
              R.layout.home_fragment_advice_cell_loading, R.layout.home_fragment_advice_cell_loading,
              R.layout.home_fragment_advice_cell_loading, R.layout.home_fragment_advice_cell_loading,
              R.layout.home_fragment_advice_cell_loading, R.layout.home_fragment_advice_cell_loading};

      // Container slot 11 holds the eight advice cells in slots 41 to 48.
      INCLUDES.setIncludes(11, sarg25, sarg17, sarg21);

    String[] sarg29 = new String[4];
    sarg29[0] = "home_fragment_start_cell_loading";
    sarg29[1] = "home_fragment_start_cell_loading";
    sarg29[2] = "home_fragment_start_cell_loading";
    sarg29[3] = "home_fragment_start_cell_loading";
    
      int[] sarg18 = new int[]{49, 50, 51, 52};

      int[] sarg22 = new int[]{R.layout.home_fragment_start_cell_loading, R.layout.home_fragment_start_cell_loading,
              R.layout.home_fragment_start_cell_loading, R.layout.home_fragment_start_cell_loading};

      // Container slot 12 holds the four start cells in slots 49 to 52, the highest include slots.
      INCLUDES.setIncludes(12, sarg29, sarg18, sarg22);

    String[] sarg30 = new String[4];
    sarg30[0] = "home_fragment_news_cell_loading";
    sarg30[1] = "home_fragment_news_cell_loading";
    sarg30[2] = "home_fragment_news_cell_loading";
    sarg30[3] = "home_fragment_news_cell_loading";
    
      int[] sarg19 = new int[]{29, 30, 31, 32};

      int[] sarg23 = new int[]{R.layout.home_fragment_news_cell_loading, R.layout.home_fragment_news_cell_loading,
              R.layout.home_fragment_news_cell_loading, R.layout.home_fragment_news_cell_loading};

    // Container slot 8 holds the four news cells in slots 29 to 32.
    INCLUDES.setIncludes(8, sarg30, sarg19, sarg23);

    String[] sarg32 = new String[8];
    sarg32[0] = "home_fragment_services_cell_loading";
    sarg32[1] = "home_fragment_services_cell_loading";
    sarg32[2] = "home_fragment_services_cell_loading";
    sarg32[3] = "home_fragment_services_cell_loading";
    sarg32[4] = "home_fragment_services_cell_loading";
    sarg32[5] = "home_fragment_services_cell_loading";
    sarg32[6] = "home_fragment_services_cell_loading";
    sarg32[7] = "home_fragment_services_cell_loading";
    
      int[] sarg20 = new int[]{21, 22, 23, 24, 25, 26, 27, 28};

      int[] sarg1 = new int[]{R.layout.home_fragment_services_cell_loading, R.layout.home_fragment_services_cell_loading,
              R.layout.home_fragment_services_cell_loading, R.layout.home_fragment_services_cell_loading,
              R.layout.home_fragment_services_cell_loading, R.layout.home_fragment_services_cell_loading,
              R.layout.home_fragment_services_cell_loading, R.layout.home_fragment_services_cell_loading};

      // Container slot 7 holds the eight services cells in slots 21 to 28.
      INCLUDES.setIncludes(7, sarg32, sarg20, sarg1);

    String[] sarg33 = new String[8];
    sarg33[0] = "home_fragment_upcoming_cell_loading";
    sarg33[1] = "home_fragment_upcoming_cell_loading";
    sarg33[2] = "home_fragment_upcoming_cell_loading";
    sarg33[3] = "home_fragment_upcoming_cell_loading";
    sarg33[4] = "home_fragment_upcoming_cell_loading";
    sarg33[5] = "home_fragment_upcoming_cell_loading";
    sarg33[6] = "home_fragment_upcoming_cell_loading";
    sarg33[7] = "home_fragment_upcoming_cell_loading";
    
      // The upcoming cells take slots 13 to 20, the lowest include slots. Slots 1 to 12 are left
      // for the directly bound views and containers.
      int[] sarg9 = new int[8];
      sarg9[0] = 13;
      sarg9[1] = 14;
      sarg9[2] = 15;
      sarg9[3] = 16;
      sarg9[4] = 17;
      sarg9[5] = 18;
      sarg9[6] = 19;
      sarg9[7] = 20;

      int[] sarg13 = new int[8];
      sarg13[0] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[1] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[2] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[3] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[4] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[5] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[6] = R.layout.home_fragment_upcoming_cell_loading;
      sarg13[7] = R.layout.home_fragment_upcoming_cell_loading;

    // Container slot 6 holds the eight upcoming cells in slots 13 to 20.
    INCLUDES.setIncludes(6, sarg33, sarg9, sarg13);

    // Slots are assigned in listing order from 53 (the app bar) to 171 with no gaps, right after
    // the last include slot 52. A new view id needs a new slot number that the constructor can
    // read.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.home_app_bar_layout, 53);
    VIEWS_WITH_IDS.put(R.id.home_toolbar, 54);
    VIEWS_WITH_IDS.put(R.id.home_toolbar_logo, 55);
    VIEWS_WITH_IDS.put(R.id.home_scroll_view, 56);
    VIEWS_WITH_IDS.put(R.id.home_spending_layout, 57);
    VIEWS_WITH_IDS.put(R.id.home_spending_group, 58);
    VIEWS_WITH_IDS.put(R.id.home_spending_icon, 59);
    VIEWS_WITH_IDS.put(R.id.home_spending_title, 60);
    VIEWS_WITH_IDS.put(R.id.home_spending_guideline_left, 61);
    VIEWS_WITH_IDS.put(R.id.home_spending_expenses_icon, 62);
    VIEWS_WITH_IDS.put(R.id.home_spending_expenses_title, 63);
    VIEWS_WITH_IDS.put(R.id.home_spending_separator_left, 64);
    VIEWS_WITH_IDS.put(R.id.home_spending_balance_icon, 65);
    VIEWS_WITH_IDS.put(R.id.home_spending_balance_title, 66);
    VIEWS_WITH_IDS.put(R.id.home_spending_separator_right, 67);
    VIEWS_WITH_IDS.put(R.id.home_spending_income_icon, 68);
    VIEWS_WITH_IDS.put(R.id.home_spending_income_title, 69);
    VIEWS_WITH_IDS.put(R.id.home_spending_guideline_right, 70);
    VIEWS_WITH_IDS.put(R.id.home_month_spend_icon, 71);
    VIEWS_WITH_IDS.put(R.id.home_month_spend_title, 72);
    VIEWS_WITH_IDS.put(R.id.home_month_spend_bar_chart, 73);
    VIEWS_WITH_IDS.put(R.id.home_bar_chart_legend, 74);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_icon, 75);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_title, 76);
    VIEWS_WITH_IDS.put(R.id.home_content_layout, 77);
    VIEWS_WITH_IDS.put(R.id.home_gradient_background_top, 78);
    VIEWS_WITH_IDS.put(R.id.home_gradient_background_bottom, 79);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_loading, 80);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_no_bills_card, 81);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_no_bills_icon, 82);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_no_bills_title, 83);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_no_bills_desc, 84);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_no_bills_bottom_padding, 85);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_recycler_view, 86);
    VIEWS_WITH_IDS.put(R.id.home_upcoming_barrier, 87);
    VIEWS_WITH_IDS.put(R.id.home_services_group, 88);
    VIEWS_WITH_IDS.put(R.id.home_services_icon, 89);
    VIEWS_WITH_IDS.put(R.id.home_services_title, 90);
    VIEWS_WITH_IDS.put(R.id.home_services_loading, 91);
    VIEWS_WITH_IDS.put(R.id.home_services_recycler_view, 92);
    VIEWS_WITH_IDS.put(R.id.home_services_barrier, 93);
    VIEWS_WITH_IDS.put(R.id.home_news_group, 94);
    VIEWS_WITH_IDS.put(R.id.home_news_icon, 95);
    VIEWS_WITH_IDS.put(R.id.home_news_title, 96);
    VIEWS_WITH_IDS.put(R.id.home_news_options, 97);
    VIEWS_WITH_IDS.put(R.id.home_news_list_card, 98);
    VIEWS_WITH_IDS.put(R.id.home_news_loading, 99);
    VIEWS_WITH_IDS.put(R.id.home_news_list_no_entries, 100);
    VIEWS_WITH_IDS.put(R.id.home_news_no_news_icon, 101);
    VIEWS_WITH_IDS.put(R.id.home_news_no_news_title, 102);
    VIEWS_WITH_IDS.put(R.id.home_news_no_news_desc, 103);
    VIEWS_WITH_IDS.put(R.id.home_news_recycler_view, 104);
    VIEWS_WITH_IDS.put(R.id.home_news_barrier, 105);
    VIEWS_WITH_IDS.put(R.id.home_news_more, 106);
    VIEWS_WITH_IDS.put(R.id.home_increases_group, 107);
    VIEWS_WITH_IDS.put(R.id.home_increases_icon, 108);
    VIEWS_WITH_IDS.put(R.id.home_increases_title, 109);
    VIEWS_WITH_IDS.put(R.id.home_increases_loading, 110);
    VIEWS_WITH_IDS.put(R.id.home_increases_recycler_view, 111);
    VIEWS_WITH_IDS.put(R.id.home_increases_barrier, 112);
    VIEWS_WITH_IDS.put(R.id.home_discounts_group, 113);
    VIEWS_WITH_IDS.put(R.id.home_discounts_icon, 114);
    VIEWS_WITH_IDS.put(R.id.home_discounts_title, 115);
    VIEWS_WITH_IDS.put(R.id.home_discounts_card, 116);
    VIEWS_WITH_IDS.put(R.id.home_discounts_pro_ribbon, 117);
    VIEWS_WITH_IDS.put(R.id.home_discounts_pro_icon, 118);
    VIEWS_WITH_IDS.put(R.id.home_discounts_new, 119);
    VIEWS_WITH_IDS.put(R.id.home_discounts_amount, 120);
    VIEWS_WITH_IDS.put(R.id.home_discounts_desc, 121);
    VIEWS_WITH_IDS.put(R.id.home_discounts_recycler_view, 122);
    VIEWS_WITH_IDS.put(R.id.home_score_group, 123);
    VIEWS_WITH_IDS.put(R.id.home_score_icon, 124);
    VIEWS_WITH_IDS.put(R.id.home_score_title, 125);
    VIEWS_WITH_IDS.put(R.id.home_score_card, 126);
    VIEWS_WITH_IDS.put(R.id.home_score_pro_ribbon, 127);
    VIEWS_WITH_IDS.put(R.id.home_score_pro_icon, 128);
    VIEWS_WITH_IDS.put(R.id.home_score_chart_layout, 129);
    VIEWS_WITH_IDS.put(R.id.home_score_chart, 130);
    VIEWS_WITH_IDS.put(R.id.home_score_chart_label, 131);
    VIEWS_WITH_IDS.put(R.id.home_score_no_region_flag, 132);
    VIEWS_WITH_IDS.put(R.id.home_score_avg_region, 133);
    VIEWS_WITH_IDS.put(R.id.home_score_result_icon, 134);
    VIEWS_WITH_IDS.put(R.id.home_score_result_message, 135);
    VIEWS_WITH_IDS.put(R.id.home_advice_group, 136);
    VIEWS_WITH_IDS.put(R.id.home_advice_icon, 137);
    VIEWS_WITH_IDS.put(R.id.home_advice_title, 138);
    VIEWS_WITH_IDS.put(R.id.home_advice_loading, 139);
    VIEWS_WITH_IDS.put(R.id.home_advice_recycler_view, 140);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard, 141);
    VIEWS_WITH_IDS.put(R.id.home_advice_pro_ribbon, 142);
    VIEWS_WITH_IDS.put(R.id.home_advice_pro_icon, 143);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_icon, 144);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_title, 145);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_a_icon, 146);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_a_text, 147);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_b_icon, 148);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_b_text, 149);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_c_icon, 150);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_c_text, 151);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_d_icon, 152);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_desc_d_text, 153);
    VIEWS_WITH_IDS.put(R.id.home_advice_standard_bottom_padding, 154);
    VIEWS_WITH_IDS.put(R.id.home_advice_barrier, 155);
    VIEWS_WITH_IDS.put(R.id.home_start_group, 156);
    VIEWS_WITH_IDS.put(R.id.home_start_icon, 157);
    VIEWS_WITH_IDS.put(R.id.home_start_title, 158);
    VIEWS_WITH_IDS.put(R.id.home_start_progress, 159);
    VIEWS_WITH_IDS.put(R.id.home_start_card, 160);
    VIEWS_WITH_IDS.put(R.id.home_start_completed, 161);
    VIEWS_WITH_IDS.put(R.id.home_start_completed_icon, 162);
    VIEWS_WITH_IDS.put(R.id.home_start_completed_title, 163);
    VIEWS_WITH_IDS.put(R.id.home_start_completed_desc, 164);
    VIEWS_WITH_IDS.put(R.id.home_start_loading, 165);
    VIEWS_WITH_IDS.put(R.id.home_start_recycler_view_primary, 166);
    VIEWS_WITH_IDS.put(R.id.home_start_recycler_view_secondary, 167);
    VIEWS_WITH_IDS.put(R.id.home_start_more, 168);
    VIEWS_WITH_IDS.put(R.id.home_start_more_text, 169);
    VIEWS_WITH_IDS.put(R.id.home_settings, 170);
    VIEWS_WITH_IDS.put(R.id.home_settings_text, 171);
  }

  /**
   * Passes root, the slot count 172 and both static tables to androidx.databinding.p_2.j. The
   * returned array goes to the private constructor, which reads entries only by index, so its
   * length must cover index 171.
   */
  public HomeFragmentBinding(View root)
  {
    this(root, androidx.databinding.p_2.j(root, 172, INCLUDES, VIEWS_WITH_IDS));
  }

  // Views are mapped once and then handed to the base binding by index.
  private HomeFragmentBinding(View root, Object[] bindings)
  {
    // Each slot is cast to the view type the matching HomeFragmentBinding2 parameter expects, and
    // slot 0 is the CoordinatorLayout. The arguments follow the base constructor's parameter
    // order, not slot order. If a slot number changes in the static tables, the matching index
    // here must change too.
    super(null, root, (Group) bindings[136], (ShimmerFrameLayout) bindings[139], (RecyclerView) bindings[140], (CardView) bindings[141], (View) bindings[154], (AppBarLayout) bindings[53], (ConstraintLayout) bindings[77], (CoordinatorLayout) bindings[0], (TextView) bindings[120], (InterceptTouchCardView) bindings[116], (TextView) bindings[121], (Group) bindings[113], (ImageView) bindings[119], (ImageView) bindings[118], (ImageView) bindings[117], (RecyclerView) bindings[122], (Group) bindings[107], (ShimmerFrameLayout) bindings[110], (RecyclerView) bindings[111], (LinearLayout) bindings[4], (HorizontalBarChart) bindings[73], (LinearLayout) bindings[5], (Group) bindings[94], (ConstraintLayout) bindings[100], (ShimmerFrameLayout) bindings[99], (MaterialCardView) bindings[106], (ImageView) bindings[97], (RecyclerView) bindings[104], (TextView) bindings[133], (CardView) bindings[126], (PieChart) bindings[130], (ImageView) bindings[10], (Group) bindings[123], (ImageView) bindings[132], (ImageView) bindings[128], (ImageView) bindings[127], (ImageView) bindings[134], (TextView) bindings[135], (NestedScrollView) bindings[56], (Group) bindings[88], (ShimmerFrameLayout) bindings[91], (RecyclerView) bindings[92], (MaterialCardView) bindings[170], (TextView) bindings[2], (TextView) bindings[1], (Group) bindings[58], (TextView) bindings[3], (CardView) bindings[160], (ConstraintLayout) bindings[161], (Group) bindings[156], (ShimmerFrameLayout) bindings[165], (MaterialCardView) bindings[168], (TextView) bindings[169], (TextView) bindings[159], (RecyclerView) bindings[166], (RecyclerView) bindings[167], (MaterialToolbar) bindings[54], (LinearLayout) bindings[55], (ShimmerFrameLayout) bindings[80], (View) bindings[85], (CardView) bindings[81], (RecyclerView) bindings[86]);
    // Clears the tag on each directly bound view. These fields are assigned by the super call
    // above, so this step must come after it.
    coordinatorLayout.setTag(null);
    bottomLayout.setTag(null);
    barLayout.setTag(null);
    pieIcon.setTag(null);
    footerTitle.setTag(null);
    footerSubtitle.setTag(null);
    alertText.setTag(null);
    ((LinearLayout) bindings[11]).setTag(null);
    // An included binding is registered as contained only when its slot is non-null. Registration
    // ties that child to this binding as its parent.
    adviceLoading1 = (BaseContentBinding) bindings[41];
    if (this.adviceLoading1 != null) {
      setContainedBinding(this.adviceLoading1);
    }
    adviceLoading2 = (BaseContentBinding) bindings[42];
    if (this.adviceLoading2 != null) {
      setContainedBinding(this.adviceLoading2);
    }
    adviceLoading3 = (BaseContentBinding) bindings[43];
    if (this.adviceLoading3 != null) {
      setContainedBinding(this.adviceLoading3);
    }
    adviceLoading4 = (BaseContentBinding) bindings[44];
    if (this.adviceLoading4 != null) {
      setContainedBinding(this.adviceLoading4);
    }
    // adviceLoading7 takes slot 46 and is assigned before adviceLoading5 (slot 45) and
    // adviceLoading6 (slot 47). Assignment order has no effect; only the slot each field reads
    // matters.
    adviceLoading7 = (BaseContentBinding) bindings[46];
    if (this.adviceLoading7 != null) {
      setContainedBinding(this.adviceLoading7);
    }
    adviceLoading5 = (BaseContentBinding) bindings[45];
    if (this.adviceLoading5 != null) {
      setContainedBinding(this.adviceLoading5);
    }
    adviceLoading6 = (BaseContentBinding) bindings[47];
    if (this.adviceLoading6 != null) {
      setContainedBinding(this.adviceLoading6);
    }
    adviceLoading8 = (BaseContentBinding) bindings[48];
    if (this.adviceLoading8 != null) {
      setContainedBinding(this.adviceLoading8);
    }
    ((LinearLayout) bindings[12]).setTag(null);
    startLoading1 = (ViewBaseBinding) bindings[49];
    if (this.startLoading1 != null) {
      setContainedBinding(this.startLoading1);
    }
    startLoading2 = (ViewBaseBinding) bindings[50];
    if (this.startLoading2 != null) {
      setContainedBinding(this.startLoading2);
    }
    startLoading3 = (ViewBaseBinding) bindings[51];
    if (this.startLoading3 != null) {
      setContainedBinding(this.startLoading3);
    }
    startLoading4 = (ViewBaseBinding) bindings[52];
    if (this.startLoading4 != null) {
      setContainedBinding(this.startLoading4);
    }
    ((LinearLayout) bindings[6]).setTag(null);
    upcomingLoading1 = (EmptyStateBinding) bindings[13];
    if (this.upcomingLoading1 != null) {
      setContainedBinding(this.upcomingLoading1);
    }
    upcomingLoading2 = (EmptyStateBinding) bindings[14];
    if (this.upcomingLoading2 != null) {
      setContainedBinding(this.upcomingLoading2);
    }
    upcomingLoading3 = (EmptyStateBinding) bindings[15];
    if (this.upcomingLoading3 != null) {
      setContainedBinding(this.upcomingLoading3);
    }
    upcomingLoading4 = (EmptyStateBinding) bindings[16];
    if (this.upcomingLoading4 != null) {
      setContainedBinding(this.upcomingLoading4);
    }
    upcomingLoading5 = (EmptyStateBinding) bindings[17];
    if (this.upcomingLoading5 != null) {
      setContainedBinding(this.upcomingLoading5);
    }
    upcomingLoading6 = (EmptyStateBinding) bindings[18];
    if (this.upcomingLoading6 != null) {
      setContainedBinding(this.upcomingLoading6);
    }
    upcomingLoading7 = (EmptyStateBinding) bindings[19];
    if (this.upcomingLoading7 != null) {
      setContainedBinding(this.upcomingLoading7);
    }
    upcomingLoading8 = (EmptyStateBinding) bindings[20];
    if (this.upcomingLoading8 != null) {
      setContainedBinding(this.upcomingLoading8);
    }
    ((LinearLayout) bindings[7]).setTag(null);
    servicesLoading1 = (SingleViewBinding) bindings[21];
    if (this.servicesLoading1 != null) {
      setContainedBinding(this.servicesLoading1);
    }
    servicesLoading2 = (SingleViewBinding) bindings[22];
    if (this.servicesLoading2 != null) {
      setContainedBinding(this.servicesLoading2);
    }
    servicesLoading3 = (SingleViewBinding) bindings[23];
    if (this.servicesLoading3 != null) {
      setContainedBinding(this.servicesLoading3);
    }
    servicesLoading4 = (SingleViewBinding) bindings[24];
    if (this.servicesLoading4 != null) {
      setContainedBinding(this.servicesLoading4);
    }
    servicesLoading5 = (SingleViewBinding) bindings[25];
    if (this.servicesLoading5 != null) {
      setContainedBinding(this.servicesLoading5);
    }
    servicesLoading6 = (SingleViewBinding) bindings[26];
    if (this.servicesLoading6 != null) {
      setContainedBinding(this.servicesLoading6);
    }
    // servicesLoading8 reads slot 28 before servicesLoading7 reads slot 27. Each field still gets
    // its own slot.
    servicesLoading8 = (SingleViewBinding) bindings[28];
    if (this.servicesLoading8 != null) {
      setContainedBinding(this.servicesLoading8);
    }
    servicesLoading7 = (SingleViewBinding) bindings[27];
    if (this.servicesLoading7 != null) {
      setContainedBinding(this.servicesLoading7);
    }
    ((LinearLayout) bindings[8]).setTag(null);
    newsLoading1 = (SimpleBinding) bindings[29];
    if (this.newsLoading1 != null) {
      setContainedBinding(this.newsLoading1);
    }
    newsLoading2 = (SimpleBinding) bindings[30];
    if (this.newsLoading2 != null) {
      setContainedBinding(this.newsLoading2);
    }
    newsLoading3 = (SimpleBinding) bindings[31];
    if (this.newsLoading3 != null) {
      setContainedBinding(this.newsLoading3);
    }
    newsLoading4 = (SimpleBinding) bindings[32];
    if (this.newsLoading4 != null) {
      setContainedBinding(this.newsLoading4);
    }
    ((LinearLayout) bindings[9]).setTag(null);
    increasesLoading1 = (EmptyBaseBinding) bindings[33];
    if (this.increasesLoading1 != null) {
      setContainedBinding(this.increasesLoading1);
    }
    increasesLoading2 = (EmptyBaseBinding) bindings[34];
    if (this.increasesLoading2 != null) {
      setContainedBinding(this.increasesLoading2);
    }
    increasesLoading3 = (EmptyBaseBinding) bindings[35];
    if (this.increasesLoading3 != null) {
      setContainedBinding(this.increasesLoading3);
    }
    increasesLoading4 = (EmptyBaseBinding) bindings[36];
    if (this.increasesLoading4 != null) {
      setContainedBinding(this.increasesLoading4);
    }
    increasesLoading5 = (EmptyBaseBinding) bindings[37];
    if (this.increasesLoading5 != null) {
      setContainedBinding(this.increasesLoading5);
    }
    increasesLoading6 = (EmptyBaseBinding) bindings[38];
    if (this.increasesLoading6 != null) {
      setContainedBinding(this.increasesLoading6);
    }
    increasesLoading7 = (EmptyBaseBinding) bindings[39];
    if (this.increasesLoading7 != null) {
      setContainedBinding(this.increasesLoading7);
    }
    increasesLoading8 = (EmptyBaseBinding) bindings[40];
    if (this.increasesLoading8 != null) {
      setContainedBinding(this.increasesLoading8);
    }
    // Stores this binding on the root under the library's dataBinding tag id, so the binding can
    // later be found from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last because it calls invalidateAll on every included field, so all 40 must already be
    // assigned. It sets dirtyFlags to 0x80 and requests the first pass.
    invalidateAll();
  }

  /**
   * Applies changed variables to seven views, choosing each by mask, and then flushes every
   * included binding.
   */
  @Override
  public final void executeBindings()
  {
    long flags;
    double balanceValue;
    CountryCode regionCode;
    double monthlyValue;
    double yearlyValue;
    Currency currency;
    boolean loading;
    boolean empty;
    // Taking and zeroing the bits under the lock means a setter that sets a bit after this block
    // leaves it for the next pass instead of losing it.
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Each local holds its backing field's value at this point. The field names differ from the
    // setter names: for example, yearlyValue comes from yearlyTotal, which setMonthIncome writes.
    balanceValue = balance;
    regionCode = accountSummary;
    monthlyValue = monthlyTotal;
    yearlyValue = yearlyTotal;
    currency = summary;
    empty = isEmpty;
    loading = isLoading;
    boolean noRegion = false;
    // 0x82 combines bit 0x02 from setCurrentCountry with 0x80 from invalidateAll. Example: after
    // setCurrentCountry(null) alone, flags is 0x02, noRegion becomes true and 0x200 is ORed into
    // the local flags.
    if ((flags & 0x82L) != 0L)
    {
      if (regionCode == null) {
        noRegion = true;
      }
      if ((flags & 0x82L) != 0L) {
        flags |= noRegion ? 0x200L : 0x100L;
      }
    }
    // A null country becomes CountryCode.NOREGION, so setCountryFlag always receives a value. When
    // neither bit is set, regionCode is cleared and not read again below.
    if ((flags & 0x82L) != 0L) {
      if (noRegion) {
        regionCode = CountryCode.NOREGION;
      }
    } else {
      regionCode = null;
    }
    // 0xc0 is 0x40 from setShowMonthChart plus 0x80. The visibility flag passed to
    // ViewBindingsKt.setGone comes from isLoading.
    if ((flags & 0xc0L) != 0L) {
      ViewBindingsKt.setGone(bottomLayout, loading);
    }
    // 0xa0 is 0x20 from setShowMonthEmpty plus 0x80, and the flag comes from isEmpty.
    if ((flags & 0xa0L) != 0L) {
      ViewBindingsKt.setGone(barLayout, empty);
    }
    // Same 0x82 test as above, so pieIcon is redrawn only when the country changed or everything
    // was invalidated.
    if ((flags & 0x82L) != 0L) {
      ViewBindingsKt.setCountryFlag(pieIcon, regionCode);
    }
    // 0x98 combines 0x08 (setMonthIncome), 0x10 (setCurrentRegion) and 0x80, so a new currency
    // alone also redraws this amount. This is the only view formatted with setCurrencyAmountAlt.
    if ((flags & 0x98L) != 0L) {
      ViewBindingsKt.setCurrencyAmountAlt(footerTitle, yearlyValue, currency);
    }
    // 0x94 combines 0x04 from setMonthExpenses with the currency bit 0x10 and 0x80.
    if ((flags & 0x94L) != 0L) {
      ViewBindingsKt.setPlainAmount(footerSubtitle, monthlyValue, currency);
    }
    // 0x91 combines 0x01 from setMonthBalance with 0x10 and 0x80. Example: setCurrentRegion alone
    // gives flags 0x10. That matches this mask and the two above, but none of 0xc0, 0xa0 or 0x82,
    // so only the three amounts change.
    if ((flags & 0x91L) != 0L) {
      ViewBindingsKt.setPlainAmount(alertText, balanceValue, currency);
    }
    // Every pass flushes all 40 included bindings, even when no bit was set here. These calls
    // require each included field to be non-null.
    upcomingLoading1.executePendingBindings();
    upcomingLoading2.executePendingBindings();
    upcomingLoading3.executePendingBindings();
    upcomingLoading4.executePendingBindings();
    upcomingLoading5.executePendingBindings();
    upcomingLoading6.executePendingBindings();
    upcomingLoading7.executePendingBindings();
    upcomingLoading8.executePendingBindings();
    servicesLoading1.executePendingBindings();
    servicesLoading2.executePendingBindings();
    servicesLoading3.executePendingBindings();
    servicesLoading4.executePendingBindings();
    servicesLoading5.executePendingBindings();
    servicesLoading6.executePendingBindings();
    servicesLoading7.executePendingBindings();
    servicesLoading8.executePendingBindings();
    newsLoading1.executePendingBindings();
    newsLoading2.executePendingBindings();
    newsLoading3.executePendingBindings();
    newsLoading4.executePendingBindings();
    increasesLoading1.executePendingBindings();
    increasesLoading2.executePendingBindings();
    increasesLoading3.executePendingBindings();
    increasesLoading4.executePendingBindings();
    increasesLoading5.executePendingBindings();
    increasesLoading6.executePendingBindings();
    increasesLoading7.executePendingBindings();
    increasesLoading8.executePendingBindings();
    adviceLoading1.executePendingBindings();
    adviceLoading2.executePendingBindings();
    adviceLoading3.executePendingBindings();
    adviceLoading4.executePendingBindings();
    adviceLoading5.executePendingBindings();
    adviceLoading7.executePendingBindings();
    adviceLoading6.executePendingBindings();
    adviceLoading8.executePendingBindings();
    startLoading1.executePendingBindings();
    startLoading2.executePendingBindings();
    startLoading3.executePendingBindings();
    startLoading4.executePendingBindings();
  }

  /**
   * Reports true when this binding has any dirty bit or any of the 40 included bindings has
   * pending work, returning at the first hit.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    // Only this binding's own bits are read under the lock. The included bindings are queried
    // after it is released.
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (upcomingLoading1.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading2.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading3.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading4.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading5.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading6.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading7.hasPendingBindings()) {
      return true;
    }
    if (upcomingLoading8.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading1.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading2.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading3.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading4.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading5.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading6.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading7.hasPendingBindings()) {
      return true;
    }
    if (servicesLoading8.hasPendingBindings()) {
      return true;
    }
    if (newsLoading1.hasPendingBindings()) {
      return true;
    }
    if (newsLoading2.hasPendingBindings()) {
      return true;
    }
    if (newsLoading3.hasPendingBindings()) {
      return true;
    }
    if (newsLoading4.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading1.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading2.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading3.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading4.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading5.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading6.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading7.hasPendingBindings()) {
      return true;
    }
    if (increasesLoading8.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading1.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading2.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading3.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading4.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading5.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading7.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading6.hasPendingBindings()) {
      return true;
    }
    if (adviceLoading8.hasPendingBindings()) {
      return true;
    }
    if (startLoading1.hasPendingBindings()) {
      return true;
    }
    if (startLoading2.hasPendingBindings()) {
      return true;
    }
    if (startLoading3.hasPendingBindings()) {
      return true;
    }
    if (startLoading4.hasPendingBindings()) {
      return true;
    }
    // Reached only when dirtyFlags was 0 and all 40 included bindings reported nothing pending.
    return false;
  }

  /**
   * Marks all variables as changed here and in every include, then schedules a pass.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 128 is 0x80, the one bit every mask in executeBindings contains, so the next pass
      // refreshes all seven views. Assigning instead of ORing drops any single bits, which 0x80
      // already covers.
      dirtyFlags = 128L;
    }
    // Each included binding is invalidated as well, because executeBindings asks them only to
    // flush what they hold as pending.
    upcomingLoading1.invalidateAll();
    upcomingLoading2.invalidateAll();
    upcomingLoading3.invalidateAll();
    upcomingLoading4.invalidateAll();
    upcomingLoading5.invalidateAll();
    upcomingLoading6.invalidateAll();
    upcomingLoading7.invalidateAll();
    upcomingLoading8.invalidateAll();
    servicesLoading1.invalidateAll();
    servicesLoading2.invalidateAll();
    servicesLoading3.invalidateAll();
    servicesLoading4.invalidateAll();
    servicesLoading5.invalidateAll();
    servicesLoading6.invalidateAll();
    servicesLoading7.invalidateAll();
    servicesLoading8.invalidateAll();
    newsLoading1.invalidateAll();
    newsLoading2.invalidateAll();
    newsLoading3.invalidateAll();
    newsLoading4.invalidateAll();
    increasesLoading1.invalidateAll();
    increasesLoading2.invalidateAll();
    increasesLoading3.invalidateAll();
    increasesLoading4.invalidateAll();
    increasesLoading5.invalidateAll();
    increasesLoading6.invalidateAll();
    increasesLoading7.invalidateAll();
    increasesLoading8.invalidateAll();
    adviceLoading1.invalidateAll();
    adviceLoading2.invalidateAll();
    adviceLoading3.invalidateAll();
    adviceLoading4.invalidateAll();
    adviceLoading5.invalidateAll();
    adviceLoading7.invalidateAll();
    adviceLoading6.invalidateAll();
    adviceLoading8.invalidateAll();
    startLoading1.invalidateAll();
    startLoading2.invalidateAll();
    startLoading3.invalidateAll();
    startLoading4.invalidateAll();
    // Requested after all dirty state is set, so the scheduled pass sees both this binding's bit
    // and the includes' invalidation.
    requestRebind();
  }

  /*
   * The layout variables under the names the home screen sets them by. Each setter stores the
   * value, marks its bit in dirtyFlags and schedules a binding pass.
   */

  public final double getMonthBalance()
  {
    return balance;
  }

  /**
   * Bit 0x01 appears only in the 0x91 mask, so only alertText is redrawn, as a plain amount in the
   * current Currency.
   */
  public final void setMonthBalance(double monthBalance)
  {
    // The value is written before its bit is set, so any pass that sees the bit also finds the new
    // value in balance.
    balance = monthBalance;
    synchronized (this)
    {
      dirtyFlags |= 0x01L;
    }
    requestRebind();
  }

  public final CountryCode getCurrentCountry()
  {
    return accountSummary;
  }

  /**
   * Bit 0x02 reaches only pieIcon. A null country is drawn as CountryCode.NOREGION.
   */
  public final void setCurrentCountry(CountryCode currentCountry)
  {
    accountSummary = currentCountry;
    synchronized (this)
    {
      dirtyFlags |= 0x02L;
    }
    requestRebind();
  }

  public final double getMonthExpenses()
  {
    return monthlyTotal;
  }

  /**
   * Bit 0x04 reaches only footerSubtitle through the 0x94 mask. The value is kept in monthlyTotal.
   */
  public final void setMonthExpenses(double monthExpenses)
  {
    monthlyTotal = monthExpenses;
    synchronized (this)
    {
      dirtyFlags |= 0x04L;
    }
    requestRebind();
  }

  public final double getMonthIncome()
  {
    // Returns yearlyTotal, the field that setMonthIncome writes.
    return yearlyTotal;
  }

  /**
   * Bit 0x08 reaches only footerTitle through the 0x98 mask.
   */
  public final void setMonthIncome(double monthIncome)
  {
    yearlyTotal = monthIncome;
    synchronized (this)
    {
      dirtyFlags |= 0x08L;
    }
    requestRebind();
  }

  public final Currency getCurrentRegion()
  {
    return summary;
  }

  /**
   * The Currency stored in summary formats all three amounts. Bit 0x10 is in the 0x98, 0x94 and
   * 0x91 masks, so one call redraws footerTitle, footerSubtitle and alertText.
   */
  public final void setCurrentRegion(Currency currentRegion)
  {
    summary = currentRegion;
    synchronized (this)
    {
      dirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  public final boolean getShowMonthEmpty()
  {
    return isEmpty;
  }

  /**
   * Bit 0x20 passes isEmpty into setGone on barLayout through the 0xa0 mask.
   */
  public final void setShowMonthEmpty(boolean showMonthEmpty)
  {
    isEmpty = showMonthEmpty;
    synchronized (this)
    {
      dirtyFlags |= 0x20L;
    }
    requestRebind();
  }

  public final boolean getShowMonthChart()
  {
    // Returns isLoading, the field that setShowMonthChart writes.
    return isLoading;
  }

  /**
   * Bit 0x40 passes the value, stored in isLoading, into setGone on bottomLayout through the 0xc0
   * mask.
   */
  public final void setShowMonthChart(boolean showMonthChart)
  {
    isLoading = showMonthChart;
    synchronized (this)
    {
      dirtyFlags |= 0x40L;
    }
    requestRebind();
  }

  /**
   * Returns false for every field id, so no observed-field callback marks a dirty bit. Values
   * reach the views only through the setters and invalidateAll.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  /**
   * Passes the same owner first to the base binding and then to each of the 40 included bindings,
   * so every include shares this binding's owner.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    upcomingLoading1.setLifecycleOwner(lifecycleOwner);
    upcomingLoading2.setLifecycleOwner(lifecycleOwner);
    upcomingLoading3.setLifecycleOwner(lifecycleOwner);
    upcomingLoading4.setLifecycleOwner(lifecycleOwner);
    upcomingLoading5.setLifecycleOwner(lifecycleOwner);
    upcomingLoading6.setLifecycleOwner(lifecycleOwner);
    upcomingLoading7.setLifecycleOwner(lifecycleOwner);
    upcomingLoading8.setLifecycleOwner(lifecycleOwner);
    servicesLoading1.setLifecycleOwner(lifecycleOwner);
    servicesLoading2.setLifecycleOwner(lifecycleOwner);
    servicesLoading3.setLifecycleOwner(lifecycleOwner);
    servicesLoading4.setLifecycleOwner(lifecycleOwner);
    servicesLoading5.setLifecycleOwner(lifecycleOwner);
    servicesLoading6.setLifecycleOwner(lifecycleOwner);
    servicesLoading7.setLifecycleOwner(lifecycleOwner);
    servicesLoading8.setLifecycleOwner(lifecycleOwner);
    newsLoading1.setLifecycleOwner(lifecycleOwner);
    newsLoading2.setLifecycleOwner(lifecycleOwner);
    newsLoading3.setLifecycleOwner(lifecycleOwner);
    newsLoading4.setLifecycleOwner(lifecycleOwner);
    increasesLoading1.setLifecycleOwner(lifecycleOwner);
    increasesLoading2.setLifecycleOwner(lifecycleOwner);
    increasesLoading3.setLifecycleOwner(lifecycleOwner);
    increasesLoading4.setLifecycleOwner(lifecycleOwner);
    increasesLoading5.setLifecycleOwner(lifecycleOwner);
    increasesLoading6.setLifecycleOwner(lifecycleOwner);
    increasesLoading7.setLifecycleOwner(lifecycleOwner);
    increasesLoading8.setLifecycleOwner(lifecycleOwner);
    adviceLoading1.setLifecycleOwner(lifecycleOwner);
    adviceLoading2.setLifecycleOwner(lifecycleOwner);
    adviceLoading3.setLifecycleOwner(lifecycleOwner);
    adviceLoading4.setLifecycleOwner(lifecycleOwner);
    adviceLoading5.setLifecycleOwner(lifecycleOwner);
    adviceLoading7.setLifecycleOwner(lifecycleOwner);
    adviceLoading6.setLifecycleOwner(lifecycleOwner);
    adviceLoading8.setLifecycleOwner(lifecycleOwner);
    startLoading1.setLifecycleOwner(lifecycleOwner);
    startLoading2.setLifecycleOwner(lifecycleOwner);
    startLoading3.setLifecycleOwner(lifecycleOwner);
    startLoading4.setLifecycleOwner(lifecycleOwner);
  }
}
