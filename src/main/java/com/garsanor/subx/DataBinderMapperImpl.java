/*
 * Maps Android layouts to their binding classes in both directions for the androidx data binding
 * runtime. A static initializer fills INTERNAL_LAYOUT_ID_LOOKUP, turning each R.layout id into a
 * small local id from 1 to 145. getDataBinder translates the requested layout through that table,
 * rejects a root view with no tag, and splits the local id into blocks of 50. In the matching
 * switch it compares the view's tag with the expected "folder/name_0" string and constructs the
 * binding for that layout, handing ids of 101 and up to bindChildLayout. getLayoutId runs the
 * other way, parsing a root tag into a layout name and reading the R.layout field of that name by
 * reflection; the table is the only state the methods share.
 */
package com.garsanor.subx;

import util.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AddDiscountNotificationPresetsBinding;
import app.databinding.AddDiscountNotificationRegionsBinding;
import app.databinding.AddDiscountNotificationRegionsBinding2;
import app.databinding.AddDiscountPresetCellBinding;
import app.databinding.AddIntervalBinding;
import app.databinding.AddIntervalCellBinding;
import app.databinding.AddIntervalEditBinding;
import app.databinding.AddIntervalInfoBinding;
import app.databinding.AddLabelBinding;
import app.databinding.AddLabelFormBinding;
import app.databinding.AddPaymentBinding;
import app.databinding.AddPaymentCellBinding;
import app.databinding.AddPaymentMethodBinding;
import app.databinding.AdviceCellBinding;
import app.databinding.AdvicesBinding;
import app.databinding.BillingPoliciesBinding;
import app.databinding.BillsEditMainBinding;
import app.databinding.BillsEditStatusesBinding;
import app.databinding.BillsFragmentBinding;
import app.databinding.BillsFragmentNoBillsMiniBinding;
import app.databinding.BillsOptionsBinding;
import app.databinding.BillsTotalBinding;
import app.databinding.BillsTotalCellBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.CancellationOptionsBinding;
import app.databinding.CancellationPoliciesBinding;
import app.databinding.CloudNotificationCellBinding;
import app.databinding.CloudNotificationsBinding;
import app.databinding.CloudSyncingConflictBinding;
import app.databinding.CustomIncomeBinding;
import app.databinding.CustomSubCommonDateBinding;
import app.databinding.CustomSubCurrenciesBinding;
import app.databinding.CustomSubCurrenciesCellBinding;
import app.databinding.CustomSubCycleBinding;
import app.databinding.CustomSubCycleCustomPeriodBinding;
import app.databinding.CustomSubCycleTypesBinding;
import app.databinding.CustomSubDiscountBinding;
import app.databinding.CustomSubDiscountTypesBindingImpl;
import app.databinding.CustomSubIconsBinding;
import app.databinding.CustomSubIconsCellBinding;
import app.databinding.CustomSubIconsBinding2;
import app.databinding.CustomSubIconsServicesCellBinding;
import app.databinding.CustomSubNotificationsBinding;
import app.databinding.CustomSubNotificationsBinding2;
import app.databinding.CustomSubRegionsBinding;
import app.databinding.CustomSubRegionsBinding2;
import app.databinding.CustomSubStatusBinding;
import app.databinding.CustomSubTaxesBinding;
import app.databinding.CustomSubTypesBinding;
import app.databinding.CustomSubscriptionBinding;
import app.databinding.DiscountCellBinding;
import app.databinding.DiscountsBinding;
import app.databinding.DiscountsCellBinding;
import app.databinding.DiscountsFilterBinding;
import app.databinding.DrawerActivityBinding;
import app.databinding.DrawerCurrenciesBinding;
import app.databinding.DrawerCurrenciesBinding2;
import app.databinding.DrawerItemLoadingBinding;
import app.databinding.DrawerRegionsBinding;
import app.databinding.DrawerRegionsBinding2;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FeedbackCommentsBinding;
import app.databinding.FilterBarBinding;
import app.databinding.HomeAdviceCellBinding;
import app.databinding.HomeAdviceShimmerBinding;
import app.databinding.HomeDiscountsCellBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeFragmentTotalDetailedBindingImpl;
import app.databinding.HomeIncreasesCellBinding;
import app.databinding.HomeIncreasesShimmerBinding;
import app.databinding.HomeNewsCellBinding;
import app.databinding.HomeServicesCellBinding;
import app.databinding.HomeServicesShimmerBinding;
import app.databinding.HomeSettingsBinding;
import app.databinding.HomeStartCellBinding;
import app.databinding.HomeStartCellShimmerBinding;
import app.databinding.HomeTipBinding;
import app.databinding.HomeTotalCellBinding;
import app.databinding.HomeUpcomingCellBinding;
import app.databinding.HomeUpcomingCellBinding2;
import app.databinding.ItemBillBinding;
import app.databinding.LanguageSelectorBinding;
import app.databinding.LanguageSelectorCellBinding;
import app.databinding.ManageLabelCellBinding;
import app.databinding.ManageLabelFragmentBinding;
import app.databinding.ManagePaymentMethodBinding;
import app.databinding.ManagePaymentMethodFragmentBinding;
import app.databinding.NewServiceBinding;
import app.databinding.NewServicePlanBinding;
import app.databinding.NewsBinding;
import app.databinding.NewsCellBinding;
import app.databinding.NewsCellShimmerBinding;
import app.databinding.NewsFilterBinding;
import app.databinding.NewsFilterLanguagesBinding;
import app.databinding.NewsLanguagesFilterBinding;
import app.databinding.NoBillsBinding;
import app.databinding.NoResultsBinding;
import app.databinding.NoSubsBinding;
import app.databinding.OptionsSheetBindingImpl;
import app.databinding.OrderOptionsBinding;
import app.databinding.PaymentMethodCellBinding;
import app.databinding.PieChartCellBinding;
import app.databinding.PriceHistoryBinding;
import app.databinding.PriceIncreasesBinding;
import app.databinding.PriceIncreasesCellBinding;
import app.databinding.PriceIncreasesFilterBinding;
import app.databinding.ProFragmentBinding;
import app.databinding.ProRegistrationBinding;
import app.databinding.ProRegistrationPromoBinding;
import app.databinding.PurchaseDetectedBinding;
import app.databinding.RateAppBinding;
import app.databinding.RecommendationsBinding;
import app.databinding.RegionScoreBinding;
import app.databinding.ReportsBinding;
import app.databinding.ReportsTotalBinding;
import app.databinding.ReportsTotalCellBinding;
import app.databinding.ScreenLockFragmentBinding;
import app.databinding.ScreenLockOptionsBinding;
import app.databinding.ScreenLockOptionsBinding2;
import app.databinding.ServicesBinding;
import app.databinding.ServicesCellBinding;
import app.databinding.ServicesFilterBinding;
import app.databinding.ServicesFilterCategoriesBinding;
import app.databinding.ServicesFilterCategoryCellBinding;
import app.databinding.ServicesPlansBinding;
import app.databinding.ServicesPlansCellBinding;
import app.databinding.ServicesRegionsBinding;
import app.databinding.ServicesRegionsCellBinding;
import app.databinding.ServicesBinding2;
import app.databinding.ServicesSummaryBinding;
import app.databinding.SharedSubscriptionBinding;
import app.databinding.SignInEmailLoginBinding;
import app.databinding.SignInEmailRegisterBinding;
import app.databinding.SignInEmailResetBinding;
import app.databinding.SignInProvidersBinding;
import app.databinding.SubscriptionCellBindingImpl;
import app.databinding.SubscriptionDiscountPeriodsBinding;
import app.databinding.SubscriptionTotalBinding;
import app.databinding.SubscriptionsFilterOptionsBinding;
import app.databinding.SubscriptionsFragmentBinding;
import app.databinding.SubscriptionsTotalCellBinding;
import app.databinding.ThemeSelectorBinding;
import app.databinding.TypeFilterBinding;
import app.databinding.UserDeletionBinding;
import app.databinding.UserDetailsBinding;

/**
 * Extends the androidx DataBinderMapper so the binding runtime can ask it for a binding by
 * R.layout id, for an R.layout id by tag, and for the other mappers to consult. It has no instance
 * fields: every method reads only the static table, the R.layout class or its arguments, so any
 * two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks and
   * getDataBinder treats any value not above 0 as a layout it does not handle. Numbering from 0
   * would make activity_main look the same as an unknown layout, and its binding would never be
   * built.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETS = 2;

  private static final int LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETSCELL = 3;

  private static final int LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONS = 4;

  private static final int LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONSCELL = 5;

  /**
   * The ids follow the alphabetical order of the layout file names, for example add_interval_cell
   * 6, add_interval_edit 7 and add_interval_fragment 8. A value only has to be unique and must sit
   * in the block whose switch holds its case. Inserting a layout in the middle and renumbering
   * shifts later ids across the borders at 50 and 100, so the cases on each side of a border must
   * move with their ids.
   */
  private static final int LAYOUT_ADDINTERVALCELL = 6;

  private static final int LAYOUT_ADDINTERVALEDIT = 7;

  private static final int LAYOUT_ADDINTERVALFRAGMENT = 8;

  private static final int LAYOUT_ADDINTERVALINFO = 9;

  private static final int LAYOUT_ADDLABELCELL = 10;

  private static final int LAYOUT_ADDLABELFRAGMENT = 11;

  private static final int LAYOUT_ADDPAYMENTCELL = 12;

  private static final int LAYOUT_ADDPAYMENTFRAGMENT = 13;

  private static final int LAYOUT_ADDPAYMENTMETHODCELL = 14;

  private static final int LAYOUT_ADDPAYMENTMETHODFRAGMENT = 15;

  private static final int LAYOUT_ADVICESFRAGMENT = 16;

  private static final int LAYOUT_ADVICESFRAGMENTADVICECELL = 17;

  private static final int LAYOUT_BILLSEDITMAIN = 18;

  private static final int LAYOUT_BILLSEDITSTATUSES = 19;

  private static final int LAYOUT_BILLSFRAGMENT = 20;

  private static final int LAYOUT_BILLSFRAGMENTBILLCELL = 21;

  /**
   * Constant names follow the layout file name, not the binding class. bills_fragment_mode_sheet,
   * for instance, is bound by FilterBarBinding, so search by layout name when tracing a constant
   * to its class.
   */
  private static final int LAYOUT_BILLSFRAGMENTMODESHEET = 22;

  private static final int LAYOUT_BILLSFRAGMENTNOBILLS = 23;

  private static final int LAYOUT_BILLSFRAGMENTNOBILLSMINI = 24;

  private static final int LAYOUT_BILLSFRAGMENTOPTIONSSHEET = 25;

  private static final int LAYOUT_BILLSFRAGMENTTOTALDETAILED = 26;

  private static final int LAYOUT_BILLSFRAGMENTTOTALDETAILEDCELL = 27;

  private static final int LAYOUT_CALENDARDAY = 28;

  private static final int LAYOUT_CANCELLATIONOPTIONS = 29;

  private static final int LAYOUT_CLOUDNOTIFICATIONSFRAGMENT = 30;

  private static final int LAYOUT_CLOUDNOTIFICATIONSFRAGMENTCELL = 31;

  private static final int LAYOUT_CLOUDSYNCINGCONFLICT = 32;

  private static final int LAYOUT_CUSTOMINCOMEFRAGMENT = 33;

  private static final int LAYOUT_CUSTOMSUBBILLINGPOLICIES = 34;

  private static final int LAYOUT_CUSTOMSUBCANCELLATIONPOLICIES = 35;

  private static final int LAYOUT_CUSTOMSUBCOMMONDATE = 36;

  private static final int LAYOUT_CUSTOMSUBCURRENCIES = 37;

  private static final int LAYOUT_CUSTOMSUBCURRENCIESCELL = 38;

  private static final int LAYOUT_CUSTOMSUBCYCLECUSTOMPERIOD = 39;

  private static final int LAYOUT_CUSTOMSUBCYCLEPERIODS = 40;

  private static final int LAYOUT_CUSTOMSUBCYCLETYPES = 41;

  private static final int LAYOUT_CUSTOMSUBDISCOUNTMAIN = 42;

  private static final int LAYOUT_CUSTOMSUBDISCOUNTPERIODS = 43;

  private static final int LAYOUT_CUSTOMSUBDISCOUNTTYPES = 44;

  private static final int LAYOUT_CUSTOMSUBFRAGMENT = 45;

  private static final int LAYOUT_CUSTOMSUBICONS = 46;

  private static final int LAYOUT_CUSTOMSUBICONSCELL = 47;

  private static final int LAYOUT_CUSTOMSUBICONSCUSTOM = 48;

  private static final int LAYOUT_CUSTOMSUBICONSSERVICESCELL = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0, so the case for custom_sub_notifications must stay in
   * the first switch of getDataBinder.
   */
  private static final int LAYOUT_CUSTOMSUBNOTIFICATIONS = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so its case lives in the second switch. If this value
   * were lowered to 50 or below without moving the case, the first switch would have no matching
   * case and getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_CUSTOMSUBNOTIFICATIONSCUSTOM = 51;

  private static final int LAYOUT_CUSTOMSUBREGIONS = 52;

  private static final int LAYOUT_CUSTOMSUBREGIONSCELL = 53;

  private static final int LAYOUT_CUSTOMSUBSHAREDSUBSCRIPTION = 54;

  private static final int LAYOUT_CUSTOMSUBSTATUS = 55;

  private static final int LAYOUT_CUSTOMSUBTAXES = 56;

  private static final int LAYOUT_CUSTOMSUBTYPES = 57;

  private static final int LAYOUT_DISCOUNTSFRAGMENT = 58;

  private static final int LAYOUT_DISCOUNTSFRAGMENTCELL = 59;

  private static final int LAYOUT_DISCOUNTSFRAGMENTFILTERSHEET = 60;

  private static final int LAYOUT_DISCOUNTSFRAGMENTMANAGECELL = 61;

  private static final int LAYOUT_DRAWERCURRENCIES = 62;

  private static final int LAYOUT_DRAWERCURRENCIESCELL = 63;

  private static final int LAYOUT_DRAWERITEMCELLLOADING = 64;

  private static final int LAYOUT_DRAWERREGIONS = 65;

  private static final int LAYOUT_DRAWERREGIONSCELL = 66;

  private static final int LAYOUT_FEEDBACKCOMMENTS = 67;

  private static final int LAYOUT_FEEDBACKMAIN = 68;

  private static final int LAYOUT_HOMEFRAGMENT = 69;

  /**
   * One local id serves every resource-folder variant of home_fragment_advice_cell, because
   * R.layout holds a single id per file name. The variants are told apart only by the folder part
   * of the tag, inside the case for this id.
   */
  private static final int LAYOUT_HOMEFRAGMENTADVICECELL = 70;

  private static final int LAYOUT_HOMEFRAGMENTADVICECELLLOADING = 71;

  private static final int LAYOUT_HOMEFRAGMENTDISCOUNTSCELL = 72;

  private static final int LAYOUT_HOMEFRAGMENTINCREASESCELL = 73;

  private static final int LAYOUT_HOMEFRAGMENTINCREASESCELLLOADING = 74;

  private static final int LAYOUT_HOMEFRAGMENTNEWSCELL = 75;

  private static final int LAYOUT_HOMEFRAGMENTNEWSCELLLOADING = 76;

  private static final int LAYOUT_HOMEFRAGMENTSERVICESCELL = 77;

  private static final int LAYOUT_HOMEFRAGMENTSERVICESCELLLOADING = 78;

  private static final int LAYOUT_HOMEFRAGMENTSETTINGSSHEET = 79;

  private static final int LAYOUT_HOMEFRAGMENTSTARTCELL = 80;

  private static final int LAYOUT_HOMEFRAGMENTSTARTCELLLOADING = 81;

  private static final int LAYOUT_HOMEFRAGMENTTIP = 82;

  private static final int LAYOUT_HOMEFRAGMENTTOTALDETAILED = 83;

  private static final int LAYOUT_HOMEFRAGMENTTOTALDETAILEDCELL = 84;

  private static final int LAYOUT_HOMEFRAGMENTUPCOMINGCELL = 85;

  private static final int LAYOUT_HOMEFRAGMENTUPCOMINGCELLLOADING = 86;

  private static final int LAYOUT_LANGUAGESELECTOR = 87;

  private static final int LAYOUT_LANGUAGESELECTORCELL = 88;

  private static final int LAYOUT_MANAGELABELCELL = 89;

  private static final int LAYOUT_MANAGELABELFRAGMENT = 90;

  private static final int LAYOUT_MANAGEPAYMENTMETHODCELL = 91;

  private static final int LAYOUT_MANAGEPAYMENTMETHODFRAGMENT = 92;

  private static final int LAYOUT_NEWSERVICEMAIN = 93;

  private static final int LAYOUT_NEWSERVICEPLAN = 94;

  private static final int LAYOUT_NEWSFILTERLANGUAGES = 95;

  private static final int LAYOUT_NEWSFILTERLANGUAGESCELL = 96;

  private static final int LAYOUT_NEWSFILTERSHEET = 97;

  private static final int LAYOUT_NEWSFRAGMENT = 98;

  private static final int LAYOUT_NEWSFRAGMENTCELL = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1, so price_history is the final case of the second
   * switch.
   */
  private static final int LAYOUT_PRICEHISTORY = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2, so this and every later layout is bound by
   * bindChildLayout, not by a switch inside getDataBinder.
   */
  private static final int LAYOUT_PRICEINCREASESFRAGMENT = 101;

  private static final int LAYOUT_PRICEINCREASESFRAGMENTCELL = 102;

  private static final int LAYOUT_PRICEINCREASESFRAGMENTFILTERSHEET = 103;

  private static final int LAYOUT_PROFRAGMENT = 104;

  private static final int LAYOUT_PROREGISTRATIONMESSAGE = 105;

  private static final int LAYOUT_PROREGISTRATIONPROMOLAYOUT = 106;

  private static final int LAYOUT_PURCHASEDETECTED = 107;

  private static final int LAYOUT_RATEAPP = 108;

  private static final int LAYOUT_RECOMMENDATIONS = 109;

  private static final int LAYOUT_REGIONSCOREFRAGMENT = 110;

  private static final int LAYOUT_REPORTSFRAGMENT = 111;

  private static final int LAYOUT_REPORTSFRAGMENTPIECHARTCELL = 112;

  private static final int LAYOUT_REPORTSFRAGMENTTOTALDETAILED = 113;

  private static final int LAYOUT_REPORTSFRAGMENTTOTALDETAILEDCELL = 114;

  private static final int LAYOUT_SCREENLOCKFRAGMENT = 115;

  private static final int LAYOUT_SCREENLOCKOPTIONSFREQUENCY = 116;

  private static final int LAYOUT_SCREENLOCKOPTIONSMAIN = 117;

  private static final int LAYOUT_SERVICESFILTERCATEGORIES = 118;

  private static final int LAYOUT_SERVICESFILTERCATEGORIESCELL = 119;

  private static final int LAYOUT_SERVICESFILTERSHEET = 120;

  private static final int LAYOUT_SERVICESFRAGMENT = 121;

  private static final int LAYOUT_SERVICESPLANS = 122;

  private static final int LAYOUT_SERVICESPLANSCELL = 123;

  private static final int LAYOUT_SERVICESREGIONS = 124;

  private static final int LAYOUT_SERVICESREGIONSCELL = 125;

  private static final int LAYOUT_SERVICESSERVICES = 126;

  private static final int LAYOUT_SERVICESSERVICESCELL = 127;

  private static final int LAYOUT_SERVICESSUMMARY = 128;

  private static final int LAYOUT_SIGNINEMAILLOGIN = 129;

  private static final int LAYOUT_SIGNINEMAILREGISTER = 130;

  private static final int LAYOUT_SIGNINEMAILRESET = 131;

  private static final int LAYOUT_SIGNINPROVIDERS = 132;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENT = 133;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTFILTEROPTIONSSHEET = 134;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTMODESHEET = 135;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTNORESULTS = 136;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTNOSUBS = 137;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTOPTIONSSHEET = 138;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTORDERBYSHEET = 139;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTSUBCELL = 140;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILED = 141;

  private static final int LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILEDCELL = 142;

  private static final int LAYOUT_THEMESELECTOR = 143;

  private static final int LAYOUT_USERDELETION = 144;

  /**
   * Highest local id. (145 - 1) / 50 = 2, and ids up to 150 would still reach bindChildLayout. An
   * id of 151 gives block 3, which no branch in getDataBinder handles, so such a layout would get
   * null back unless another block branch is added.
   */
  private static final int LAYOUT_USERDETAILS = 145;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above. The initial capacity 145
   * equals the number of put calls in the static block, so the array does not have to grow while
   * it is filled. A layout absent here makes getDataBinder return null before the view or its tag
   * is looked at.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(145);

  static {
    // Runs once when the class is initialized, so the table is full before any method can read it.
    // Each R.layout id is put once and each local id appears once, so the mapping is one-to-one. A
    // repeated key would keep only the later value, because SparseIntArray.put replaces an
    // existing entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_discount_notification_presets, LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_discount_notification_presets_cell, LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_discount_notification_regions, LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_discount_notification_regions_cell, LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_interval_cell, LAYOUT_ADDINTERVALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_interval_edit, LAYOUT_ADDINTERVALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_interval_fragment, LAYOUT_ADDINTERVALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_interval_info, LAYOUT_ADDINTERVALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_label_cell, LAYOUT_ADDLABELCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_label_fragment, LAYOUT_ADDLABELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_cell, LAYOUT_ADDPAYMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_fragment, LAYOUT_ADDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_method_cell, LAYOUT_ADDPAYMENTMETHODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_method_fragment, LAYOUT_ADDPAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advices_fragment, LAYOUT_ADVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advices_fragment_advice_cell, LAYOUT_ADVICESFRAGMENTADVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_edit_main, LAYOUT_BILLSEDITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_edit_statuses, LAYOUT_BILLSEDITSTATUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment, LAYOUT_BILLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_bill_cell, LAYOUT_BILLSFRAGMENTBILLCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_mode_sheet, LAYOUT_BILLSFRAGMENTMODESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_no_bills, LAYOUT_BILLSFRAGMENTNOBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_no_bills_mini, LAYOUT_BILLSFRAGMENTNOBILLSMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_options_sheet, LAYOUT_BILLSFRAGMENTOPTIONSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_total_detailed, LAYOUT_BILLSFRAGMENTTOTALDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bills_fragment_total_detailed_cell, LAYOUT_BILLSFRAGMENTTOTALDETAILEDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day, LAYOUT_CALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_options, LAYOUT_CANCELLATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_notifications_fragment, LAYOUT_CLOUDNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_notifications_fragment_cell, LAYOUT_CLOUDNOTIFICATIONSFRAGMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_syncing_conflict, LAYOUT_CLOUDSYNCINGCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_income_fragment, LAYOUT_CUSTOMINCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_billing_policies, LAYOUT_CUSTOMSUBBILLINGPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_cancellation_policies, LAYOUT_CUSTOMSUBCANCELLATIONPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_common_date, LAYOUT_CUSTOMSUBCOMMONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_currencies, LAYOUT_CUSTOMSUBCURRENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_currencies_cell, LAYOUT_CUSTOMSUBCURRENCIESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_cycle_custom_period, LAYOUT_CUSTOMSUBCYCLECUSTOMPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_cycle_periods, LAYOUT_CUSTOMSUBCYCLEPERIODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_cycle_types, LAYOUT_CUSTOMSUBCYCLETYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_discount_main, LAYOUT_CUSTOMSUBDISCOUNTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_discount_periods, LAYOUT_CUSTOMSUBDISCOUNTPERIODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_discount_types, LAYOUT_CUSTOMSUBDISCOUNTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_fragment, LAYOUT_CUSTOMSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_icons, LAYOUT_CUSTOMSUBICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_icons_cell, LAYOUT_CUSTOMSUBICONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_icons_custom, LAYOUT_CUSTOMSUBICONSCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_icons_services_cell, LAYOUT_CUSTOMSUBICONSSERVICESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_notifications, LAYOUT_CUSTOMSUBNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_notifications_custom, LAYOUT_CUSTOMSUBNOTIFICATIONSCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_regions, LAYOUT_CUSTOMSUBREGIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_regions_cell, LAYOUT_CUSTOMSUBREGIONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_shared_subscription, LAYOUT_CUSTOMSUBSHAREDSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_status, LAYOUT_CUSTOMSUBSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_taxes, LAYOUT_CUSTOMSUBTAXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sub_types, LAYOUT_CUSTOMSUBTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts_fragment, LAYOUT_DISCOUNTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts_fragment_cell, LAYOUT_DISCOUNTSFRAGMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts_fragment_filter_sheet, LAYOUT_DISCOUNTSFRAGMENTFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts_fragment_manage_cell, LAYOUT_DISCOUNTSFRAGMENTMANAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_currencies, LAYOUT_DRAWERCURRENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_currencies_cell, LAYOUT_DRAWERCURRENCIESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_item_cell_loading, LAYOUT_DRAWERITEMCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_regions, LAYOUT_DRAWERREGIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_regions_cell, LAYOUT_DRAWERREGIONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_comments, LAYOUT_FEEDBACKCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_main, LAYOUT_FEEDBACKMAIN);
    // home_fragment and its cells take ids 69 to 86, all inside block 1; the loading variants sit
    // right after the cell they stand in for, because the file names sort that way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    // A single put covers all three folder variants of this layout. R.layout gives the folders one
    // shared id, so the folder is checked only later, against the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_advice_cell, LAYOUT_HOMEFRAGMENTADVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_advice_cell_loading, LAYOUT_HOMEFRAGMENTADVICECELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_discounts_cell, LAYOUT_HOMEFRAGMENTDISCOUNTSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_increases_cell, LAYOUT_HOMEFRAGMENTINCREASESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_increases_cell_loading, LAYOUT_HOMEFRAGMENTINCREASESCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_news_cell, LAYOUT_HOMEFRAGMENTNEWSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_news_cell_loading, LAYOUT_HOMEFRAGMENTNEWSCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_services_cell, LAYOUT_HOMEFRAGMENTSERVICESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_services_cell_loading, LAYOUT_HOMEFRAGMENTSERVICESCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_settings_sheet, LAYOUT_HOMEFRAGMENTSETTINGSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_start_cell, LAYOUT_HOMEFRAGMENTSTARTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_start_cell_loading, LAYOUT_HOMEFRAGMENTSTARTCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_tip, LAYOUT_HOMEFRAGMENTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_total_detailed, LAYOUT_HOMEFRAGMENTTOTALDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_total_detailed_cell, LAYOUT_HOMEFRAGMENTTOTALDETAILEDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_upcoming_cell, LAYOUT_HOMEFRAGMENTUPCOMINGCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_upcoming_cell_loading, LAYOUT_HOMEFRAGMENTUPCOMINGCELLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selector, LAYOUT_LANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selector_cell, LAYOUT_LANGUAGESELECTORCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_label_cell, LAYOUT_MANAGELABELCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_label_fragment, LAYOUT_MANAGELABELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_payment_method_cell, LAYOUT_MANAGEPAYMENTMETHODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_payment_method_fragment, LAYOUT_MANAGEPAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_service_main, LAYOUT_NEWSERVICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_service_plan, LAYOUT_NEWSERVICEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_filter_languages, LAYOUT_NEWSFILTERLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_filter_languages_cell, LAYOUT_NEWSFILTERLANGUAGESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_filter_sheet, LAYOUT_NEWSFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_cell, LAYOUT_NEWSFRAGMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_history, LAYOUT_PRICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_increases_fragment, LAYOUT_PRICEINCREASESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_increases_fragment_cell, LAYOUT_PRICEINCREASESFRAGMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_increases_fragment_filter_sheet, LAYOUT_PRICEINCREASESFRAGMENTFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_fragment, LAYOUT_PROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_registration_message, LAYOUT_PROREGISTRATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_registration_promo_layout, LAYOUT_PROREGISTRATIONPROMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_detected, LAYOUT_PURCHASEDETECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app, LAYOUT_RATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendations, LAYOUT_RECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_score_fragment, LAYOUT_REGIONSCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment, LAYOUT_REPORTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment_pie_chart_cell, LAYOUT_REPORTSFRAGMENTPIECHARTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment_total_detailed, LAYOUT_REPORTSFRAGMENTTOTALDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment_total_detailed_cell, LAYOUT_REPORTSFRAGMENTTOTALDETAILEDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_lock_fragment, LAYOUT_SCREENLOCKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_lock_options_frequency, LAYOUT_SCREENLOCKOPTIONSFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_lock_options_main, LAYOUT_SCREENLOCKOPTIONSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_filter_categories, LAYOUT_SERVICESFILTERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_filter_categories_cell, LAYOUT_SERVICESFILTERCATEGORIESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_filter_sheet, LAYOUT_SERVICESFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_fragment, LAYOUT_SERVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plans, LAYOUT_SERVICESPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_plans_cell, LAYOUT_SERVICESPLANSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_regions, LAYOUT_SERVICESREGIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_regions_cell, LAYOUT_SERVICESREGIONSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_services, LAYOUT_SERVICESSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_services_cell, LAYOUT_SERVICESSERVICESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_summary, LAYOUT_SERVICESSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_email_login, LAYOUT_SIGNINEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_email_register, LAYOUT_SIGNINEMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_email_reset, LAYOUT_SIGNINEMAILRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_providers, LAYOUT_SIGNINPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment, LAYOUT_SUBSCRIPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_filter_options_sheet, LAYOUT_SUBSCRIPTIONSFRAGMENTFILTEROPTIONSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_mode_sheet, LAYOUT_SUBSCRIPTIONSFRAGMENTMODESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_no_results, LAYOUT_SUBSCRIPTIONSFRAGMENTNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_no_subs, LAYOUT_SUBSCRIPTIONSFRAGMENTNOSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_options_sheet, LAYOUT_SUBSCRIPTIONSFRAGMENTOPTIONSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_orderby_sheet, LAYOUT_SUBSCRIPTIONSFRAGMENTORDERBYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_sub_cell, LAYOUT_SUBSCRIPTIONSFRAGMENTSUBCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_total_detailed, LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscriptions_fragment_total_detailed_cell, LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILEDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_selector, LAYOUT_THEMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_deletion, LAYOUT_USERDELETION);
    // A new layout needs three matching edits: a constant, a put here and a case in the switch
    // that its block selects. A put without a case makes getDataBinder return null for that
    // layout. A case without a put is never reached, because the lookup gives 0 and the body is
    // skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details, LAYOUT_USERDETAILS);
  }

  /** The R.layout id named by a root tag such as "layout/activity_main_0"; 0 when none. */
  @Override
  public final int getLayoutId(String tag) {
    // Only tags ending in "_0" are parsed; a null tag or any other tag gives 0 before reflection
    // runs. Trace: in "layout-hi/home_fragment_advice_cell_0" the first '/' is at index 9, so the
    // name runs from index 10 up to the length minus 2, which gives "home_fragment_advice_cell".
    if (tag == null || !tag.endsWith("_0")) return 0;
    // With no '/', indexOf gives -1, so the name starts at index 0 and the whole tag minus "_0" is
    // used. Because the tag ends in "_0", its first '/' can only sit at or before the length minus
    // 3, so the start index never passes the end index and substring does not throw.
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      // Reads the static int field of R.layout with the parsed name; getInt receives null because
      // the field is static. The folder part has been dropped, so "layout/x_0" and "layout-ar/x_0"
      // return the same id, in line with the single table entry each file name has.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException,
      // so a tag naming a file with no R.layout field gives the same 0 as a tag that does not end
      // in "_0".
      return 0;
    }
  }

  /** The app declares no binding variables, so no BR id has a name here. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list on each call holding one new mapper from the androidx baseAdapters library,
   * so callers that combine mappers also consult that library's own table. The capacity of 1
   * matches the single add.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view in three steps: R.layout id to local id through the
   * table, a null-tag check, then a block switch whose case compares the tag and constructs the
   * binding. It returns null for layouts missing from the table and for ids in a block no branch
   * covers. It throws RuntimeException for a known layout whose root has no tag, and
   * IllegalArgumentException when the tag names another file or folder. The component argument is
   * not read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an R.layout id this mapper does not know
    // gives 0 and the whole body is skipped, ending in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views of layouts this mapper does not
      // handle need no tag at all.
      final Object tag = view.getTag();
      // A null tag is rejected once, before any switch, so every case can compare strings without
      // a null guard. This failure is a plain RuntimeException, a different type from the
      // IllegalArgumentException that the cases throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Worked numbers: activity_main has local id 1, so (1 - 1) / 50 = 0.
      // custom_sub_notifications_custom has 51, so 50 / 50 = 1. price_increases_fragment has 101,
      // so 100 / 50 = 2. Integer division gives each block exactly 50 ids, and subtracting 1 first
      // keeps 50 in block 0 and 100 in block 1.
      if (block == 0) {
        // Each case returns a new binding only when the tag equals its one expected string. A root
        // from a different layout, or from a folder variant the case does not list, throws instead
        // of being wrapped in the wrong binding class.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              // activity_main is bound by DrawerActivityBinding; the class name does not derive
              // from the layout name, so a rename of either side has to be matched here by hand.
              return new DrawerActivityBinding(view);
            }
            // The message passed to StringFormatter.concat carries the received tag next to the
            // expected layout name, so a failure shows which file or folder the view came from.
            // Every case in all three switches follows this form.
            throw new IllegalArgumentException(StringFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETS: {
            if ("layout/add_discount_notification_presets_0".equals(tag)) {
              return new AddDiscountNotificationPresetsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_discount_notification_presets is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDDISCOUNTNOTIFICATIONPRESETSCELL: {
            if ("layout/add_discount_notification_presets_cell_0".equals(tag)) {
              // The presets cell maps to AddDiscountPresetCellBinding, while the regions cell
              // below maps to AddDiscountNotificationRegionsBinding2. In these pairs the 2 suffix
              // marks the cell layout, not a second copy of the same layout.
              return new AddDiscountPresetCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_discount_notification_presets_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONS: {
            if ("layout/add_discount_notification_regions_0".equals(tag)) {
              return new AddDiscountNotificationRegionsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_discount_notification_regions is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDDISCOUNTNOTIFICATIONREGIONSCELL: {
            if ("layout/add_discount_notification_regions_cell_0".equals(tag)) {
              return new AddDiscountNotificationRegionsBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_discount_notification_regions_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDINTERVALCELL: {
            if ("layout/add_interval_cell_0".equals(tag)) {
              return new AddIntervalCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_interval_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDINTERVALEDIT: {
            if ("layout/add_interval_edit_0".equals(tag)) {
              return new AddIntervalEditBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_interval_edit is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDINTERVALFRAGMENT: {
            if ("layout/add_interval_fragment_0".equals(tag)) {
              // add_interval_fragment is bound by AddIntervalBinding, without the word Fragment,
              // while add_interval_edit and add_interval_info keep their full names.
              return new AddIntervalBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_interval_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDINTERVALINFO: {
            if ("layout/add_interval_info_0".equals(tag)) {
              return new AddIntervalInfoBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_interval_info is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDLABELCELL: {
            if ("layout/add_label_cell_0".equals(tag)) {
              // add_label_cell is bound by AddLabelFormBinding and add_label_fragment by
              // AddLabelBinding, so neither class name contains the word cell or fragment.
              return new AddLabelFormBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_label_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDLABELFRAGMENT: {
            if ("layout/add_label_fragment_0".equals(tag)) {
              return new AddLabelBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_label_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDPAYMENTCELL: {
            if ("layout/add_payment_cell_0".equals(tag)) {
              return new AddPaymentCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_payment_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDPAYMENTFRAGMENT: {
            if ("layout/add_payment_fragment_0".equals(tag)) {
              return new AddPaymentBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_payment_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDPAYMENTMETHODCELL: {
            if ("layout/add_payment_method_cell_0".equals(tag)) {
              // add_payment_method_cell is bound by PaymentMethodCellBinding, without the Add
              // prefix that add_payment_cell keeps in AddPaymentCellBinding.
              return new PaymentMethodCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_payment_method_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_ADDPAYMENTMETHODFRAGMENT: {
            if ("layout/add_payment_method_fragment_0".equals(tag)) {
              return new AddPaymentMethodBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for add_payment_method_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ADVICESFRAGMENT: {
            if ("layout/advices_fragment_0".equals(tag)) {
              return new AdvicesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for advices_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_ADVICESFRAGMENTADVICECELL: {
            if ("layout/advices_fragment_advice_cell_0".equals(tag)) {
              return new AdviceCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for advices_fragment_advice_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSEDITMAIN: {
            if ("layout/bills_edit_main_0".equals(tag)) {
              return new BillsEditMainBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_edit_main is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSEDITSTATUSES: {
            if ("layout/bills_edit_statuses_0".equals(tag)) {
              return new BillsEditStatusesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_edit_statuses is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENT: {
            if ("layout/bills_fragment_0".equals(tag)) {
              return new BillsFragmentBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTBILLCELL: {
            if ("layout/bills_fragment_bill_cell_0".equals(tag)) {
              // bills_fragment_bill_cell is bound by ItemBillBinding, a name unrelated to the
              // layout file.
              return new ItemBillBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_bill_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTMODESHEET: {
            if ("layout/bills_fragment_mode_sheet_0".equals(tag)) {
              // bills_fragment_mode_sheet is bound by FilterBarBinding; the matching
              // subscriptions_fragment_mode_sheet, in bindChildLayout, uses TypeFilterBinding
              // instead.
              return new FilterBarBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_mode_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTNOBILLS: {
            if ("layout/bills_fragment_no_bills_0".equals(tag)) {
              return new NoBillsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_no_bills is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTNOBILLSMINI: {
            if ("layout/bills_fragment_no_bills_mini_0".equals(tag)) {
              return new BillsFragmentNoBillsMiniBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_no_bills_mini is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTOPTIONSSHEET: {
            if ("layout/bills_fragment_options_sheet_0".equals(tag)) {
              // The options sheet and the detailed-total layout of bills drop the word fragment:
              // BillsOptionsBinding here and BillsTotalBinding in the next case but one.
              return new BillsOptionsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_options_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTTOTALDETAILED: {
            if ("layout/bills_fragment_total_detailed_0".equals(tag)) {
              return new BillsTotalBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_total_detailed is invalid. Received: ", tag));
          }
          case  LAYOUT_BILLSFRAGMENTTOTALDETAILEDCELL: {
            if ("layout/bills_fragment_total_detailed_cell_0".equals(tag)) {
              return new BillsTotalCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for bills_fragment_total_detailed_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CALENDARDAY: {
            if ("layout/calendar_day_0".equals(tag)) {
              return new CalendarDayBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for calendar_day is invalid. Received: ", tag));
          }
          case  LAYOUT_CANCELLATIONOPTIONS: {
            if ("layout/cancellation_options_0".equals(tag)) {
              return new CancellationOptionsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for cancellation_options is invalid. Received: ", tag));
          }
          case  LAYOUT_CLOUDNOTIFICATIONSFRAGMENT: {
            if ("layout/cloud_notifications_fragment_0".equals(tag)) {
              return new CloudNotificationsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for cloud_notifications_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_CLOUDNOTIFICATIONSFRAGMENTCELL: {
            if ("layout/cloud_notifications_fragment_cell_0".equals(tag)) {
              return new CloudNotificationCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for cloud_notifications_fragment_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CLOUDSYNCINGCONFLICT: {
            if ("layout/cloud_syncing_conflict_0".equals(tag)) {
              return new CloudSyncingConflictBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for cloud_syncing_conflict is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMINCOMEFRAGMENT: {
            if ("layout/custom_income_fragment_0".equals(tag)) {
              return new CustomIncomeBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_income_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBBILLINGPOLICIES: {
            if ("layout/custom_sub_billing_policies_0".equals(tag)) {
              // The two policy layouts drop the custom_sub prefix: BillingPoliciesBinding here and
              // CancellationPoliciesBinding next.
              return new BillingPoliciesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_billing_policies is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCANCELLATIONPOLICIES: {
            if ("layout/custom_sub_cancellation_policies_0".equals(tag)) {
              return new CancellationPoliciesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_cancellation_policies is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCOMMONDATE: {
            if ("layout/custom_sub_common_date_0".equals(tag)) {
              return new CustomSubCommonDateBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_common_date is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCURRENCIES: {
            if ("layout/custom_sub_currencies_0".equals(tag)) {
              return new CustomSubCurrenciesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_currencies is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCURRENCIESCELL: {
            if ("layout/custom_sub_currencies_cell_0".equals(tag)) {
              return new CustomSubCurrenciesCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_currencies_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCYCLECUSTOMPERIOD: {
            if ("layout/custom_sub_cycle_custom_period_0".equals(tag)) {
              return new CustomSubCycleCustomPeriodBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_cycle_custom_period is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCYCLEPERIODS: {
            if ("layout/custom_sub_cycle_periods_0".equals(tag)) {
              // custom_sub_cycle_periods is bound by CustomSubCycleBinding, without Periods, while
              // custom_sub_cycle_custom_period above keeps its full name.
              return new CustomSubCycleBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_cycle_periods is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBCYCLETYPES: {
            if ("layout/custom_sub_cycle_types_0".equals(tag)) {
              return new CustomSubCycleTypesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_cycle_types is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBDISCOUNTMAIN: {
            if ("layout/custom_sub_discount_main_0".equals(tag)) {
              return new CustomSubDiscountBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_discount_main is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBDISCOUNTPERIODS: {
            if ("layout/custom_sub_discount_periods_0".equals(tag)) {
              // custom_sub_discount_periods is bound by SubscriptionDiscountPeriodsBinding, whose
              // prefix differs from the CustomSub names of its neighbours.
              return new SubscriptionDiscountPeriodsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_discount_periods is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBDISCOUNTTYPES: {
            if ("layout/custom_sub_discount_types_0".equals(tag)) {
              // This layout constructs the Impl class directly, as feedback_main and
              // home_fragment_total_detailed do below; the other cases construct a class without
              // the Impl suffix.
              return new CustomSubDiscountTypesBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_discount_types is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBFRAGMENT: {
            if ("layout/custom_sub_fragment_0".equals(tag)) {
              return new CustomSubscriptionBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBICONS: {
            if ("layout/custom_sub_icons_0".equals(tag)) {
              // custom_sub_icons binds CustomSubIconsBinding2, while custom_sub_icons_custom,
              // two cases below, binds CustomSubIconsBinding. The class with the plain name
              // belongs to the _custom layout, not to custom_sub_icons.
              return new CustomSubIconsBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_icons is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBICONSCELL: {
            if ("layout/custom_sub_icons_cell_0".equals(tag)) {
              return new CustomSubIconsCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_icons_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBICONSCUSTOM: {
            if ("layout/custom_sub_icons_custom_0".equals(tag)) {
              return new CustomSubIconsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_icons_custom is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBICONSSERVICESCELL: {
            if ("layout/custom_sub_icons_services_cell_0".equals(tag)) {
              return new CustomSubIconsServicesCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_icons_services_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBNOTIFICATIONS: {
            if ("layout/custom_sub_notifications_0".equals(tag)) {
              // Local id 50 is the last one block 0 can hold. A case for any higher id placed in
              // this switch would never match, because such ids are sent to a later block.
              return new CustomSubNotificationsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_notifications is invalid. Received: ", tag));
          }
        }
        // Reached only when a block-0 id has no case. Every id from 1 to 50 has one now, so this
        // return matters only if a constant in that range is left without a case.
        return null;
      }
      // Block 1 covers local ids 51 to 100, from custom_sub_notifications_custom to price_history.
      if (block == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_CUSTOMSUBNOTIFICATIONSCUSTOM: {
            if ("layout/custom_sub_notifications_custom_0".equals(tag)) {
              // custom_sub_notifications_custom gets CustomSubNotificationsBinding2 and
              // custom_sub_notifications gets the plain class, the reverse of the icon layouts,
              // where the plain-named class belongs to the _custom file.
              return new CustomSubNotificationsBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_notifications_custom is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBREGIONS: {
            if ("layout/custom_sub_regions_0".equals(tag)) {
              return new CustomSubRegionsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_regions is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBREGIONSCELL: {
            if ("layout/custom_sub_regions_cell_0".equals(tag)) {
              // custom_sub_regions_cell is bound by CustomSubRegionsBinding2, following the
              // pattern where the cell layout takes the 2 suffix.
              return new CustomSubRegionsBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_regions_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBSHAREDSUBSCRIPTION: {
            if ("layout/custom_sub_shared_subscription_0".equals(tag)) {
              // custom_sub_shared_subscription is bound by SharedSubscriptionBinding, without the
              // CustomSub prefix.
              return new SharedSubscriptionBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_shared_subscription is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBSTATUS: {
            if ("layout/custom_sub_status_0".equals(tag)) {
              return new CustomSubStatusBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_status is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBTAXES: {
            if ("layout/custom_sub_taxes_0".equals(tag)) {
              return new CustomSubTaxesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_taxes is invalid. Received: ", tag));
          }
          case  LAYOUT_CUSTOMSUBTYPES: {
            if ("layout/custom_sub_types_0".equals(tag)) {
              return new CustomSubTypesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for custom_sub_types is invalid. Received: ", tag));
          }
          case  LAYOUT_DISCOUNTSFRAGMENT: {
            if ("layout/discounts_fragment_0".equals(tag)) {
              return new DiscountsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for discounts_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_DISCOUNTSFRAGMENTCELL: {
            if ("layout/discounts_fragment_cell_0".equals(tag)) {
              return new DiscountsCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for discounts_fragment_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_DISCOUNTSFRAGMENTFILTERSHEET: {
            if ("layout/discounts_fragment_filter_sheet_0".equals(tag)) {
              return new DiscountsFilterBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for discounts_fragment_filter_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_DISCOUNTSFRAGMENTMANAGECELL: {
            if ("layout/discounts_fragment_manage_cell_0".equals(tag)) {
              // discounts_fragment_manage_cell is bound by DiscountCellBinding, while
              // discounts_fragment_cell above uses DiscountsCellBinding; the two class names
              // differ by a single letter.
              return new DiscountCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for discounts_fragment_manage_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_DRAWERCURRENCIES: {
            if ("layout/drawer_currencies_0".equals(tag)) {
              return new DrawerCurrenciesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for drawer_currencies is invalid. Received: ", tag));
          }
          case  LAYOUT_DRAWERCURRENCIESCELL: {
            if ("layout/drawer_currencies_cell_0".equals(tag)) {
              // drawer_currencies_cell is bound by DrawerCurrenciesBinding2, and
              // drawer_regions_cell below by DrawerRegionsBinding2, matching the cell-takes-2
              // pattern.
              return new DrawerCurrenciesBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for drawer_currencies_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_DRAWERITEMCELLLOADING: {
            if ("layout/drawer_item_cell_loading_0".equals(tag)) {
              // drawer_item_cell_loading is bound by DrawerItemLoadingBinding, without the word
              // cell.
              return new DrawerItemLoadingBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for drawer_item_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_DRAWERREGIONS: {
            if ("layout/drawer_regions_0".equals(tag)) {
              return new DrawerRegionsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for drawer_regions is invalid. Received: ", tag));
          }
          case  LAYOUT_DRAWERREGIONSCELL: {
            if ("layout/drawer_regions_cell_0".equals(tag)) {
              return new DrawerRegionsBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for drawer_regions_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_FEEDBACKCOMMENTS: {
            if ("layout/feedback_comments_0".equals(tag)) {
              return new FeedbackCommentsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for feedback_comments is invalid. Received: ", tag));
          }
          case  LAYOUT_FEEDBACKMAIN: {
            if ("layout/feedback_main_0".equals(tag)) {
              return new FeedbackBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for feedback_main is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENT: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment is invalid. Received: ", tag));
          }
          // This layout exists in three resource folders, and the tag names the folder the root
          // was inflated from. The three folders hold the same views, so each gets
          // HomeAdviceCellBinding. A further folder variant needs its own branch here, or its tag
          // reaches the throw.
          case  LAYOUT_HOMEFRAGMENTADVICECELL: {
            if ("layout/home_fragment_advice_cell_0".equals(tag)) {
              return new HomeAdviceCellBinding(view);
            }
            // The folder part is compared exactly as written, so a root inflated from a folder
            // such as "layout-hi" matches only this string. getLayoutId drops the folder, so every
            // variant still resolves to the one R.layout id.
            if ("layout-hi/home_fragment_advice_cell_0".equals(tag)) {
              return new HomeAdviceCellBinding(view);
            }
            if ("layout-ar/home_fragment_advice_cell_0".equals(tag)) {
              return new HomeAdviceCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_advice_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTADVICECELLLOADING: {
            if ("layout/home_fragment_advice_cell_loading_0".equals(tag)) {
              // The loading variants of the home cells are bound by Shimmer classes, here
              // HomeAdviceShimmerBinding, rather than by a class named after the layout.
              return new HomeAdviceShimmerBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_advice_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTDISCOUNTSCELL: {
            if ("layout/home_fragment_discounts_cell_0".equals(tag)) {
              return new HomeDiscountsCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_discounts_cell is invalid. Received: ", tag));
          }
          // The same three folders as the advice cell, with the checks in a different order; each
          // gets HomeIncreasesCellBinding.
          case  LAYOUT_HOMEFRAGMENTINCREASESCELL: {
            // Every branch of this case returns the same class, so the order of the three
            // comparisons changes only how many string checks run before a match, not which
            // binding is built.
            if ("layout-hi/home_fragment_increases_cell_0".equals(tag)) {
              return new HomeIncreasesCellBinding(view);
            }
            if ("layout-ar/home_fragment_increases_cell_0".equals(tag)) {
              return new HomeIncreasesCellBinding(view);
            }
            if ("layout/home_fragment_increases_cell_0".equals(tag)) {
              return new HomeIncreasesCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_increases_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTINCREASESCELLLOADING: {
            if ("layout/home_fragment_increases_cell_loading_0".equals(tag)) {
              return new HomeIncreasesShimmerBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_increases_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTNEWSCELL: {
            if ("layout/home_fragment_news_cell_0".equals(tag)) {
              return new HomeNewsCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_news_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTNEWSCELLLOADING: {
            if ("layout/home_fragment_news_cell_loading_0".equals(tag)) {
              // home_fragment_news_cell_loading is bound by NewsCellShimmerBinding, without the
              // Home prefix that the other loading shimmers keep.
              return new NewsCellShimmerBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_news_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTSERVICESCELL: {
            if ("layout/home_fragment_services_cell_0".equals(tag)) {
              return new HomeServicesCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_services_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTSERVICESCELLLOADING: {
            if ("layout/home_fragment_services_cell_loading_0".equals(tag)) {
              return new HomeServicesShimmerBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_services_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTSETTINGSSHEET: {
            if ("layout/home_fragment_settings_sheet_0".equals(tag)) {
              return new HomeSettingsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_settings_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTSTARTCELL: {
            if ("layout/home_fragment_start_cell_0".equals(tag)) {
              return new HomeStartCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_start_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTSTARTCELLLOADING: {
            if ("layout/home_fragment_start_cell_loading_0".equals(tag)) {
              return new HomeStartCellShimmerBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_start_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTTIP: {
            if ("layout/home_fragment_tip_0".equals(tag)) {
              return new HomeTipBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_tip is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTTOTALDETAILED: {
            if ("layout/home_fragment_total_detailed_0".equals(tag)) {
              // home_fragment_total_detailed is bound by an Impl class, while its cell below uses
              // HomeTotalCellBinding, which drops the words fragment and detailed.
              return new HomeFragmentTotalDetailedBindingImpl(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_total_detailed is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTTOTALDETAILEDCELL: {
            if ("layout/home_fragment_total_detailed_cell_0".equals(tag)) {
              return new HomeTotalCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_total_detailed_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTUPCOMINGCELL: {
            if ("layout/home_fragment_upcoming_cell_0".equals(tag)) {
              return new HomeUpcomingCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_upcoming_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENTUPCOMINGCELLLOADING: {
            if ("layout/home_fragment_upcoming_cell_loading_0".equals(tag)) {
              // home_fragment_upcoming_cell_loading is bound by HomeUpcomingCellBinding2, not by a
              // Shimmer class as the other loading layouts are.
              return new HomeUpcomingCellBinding2(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for home_fragment_upcoming_cell_loading is invalid. Received: ", tag));
          }
          case  LAYOUT_LANGUAGESELECTOR: {
            if ("layout/language_selector_0".equals(tag)) {
              return new LanguageSelectorBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for language_selector is invalid. Received: ", tag));
          }
          case  LAYOUT_LANGUAGESELECTORCELL: {
            if ("layout/language_selector_cell_0".equals(tag)) {
              return new LanguageSelectorCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for language_selector_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_MANAGELABELCELL: {
            if ("layout/manage_label_cell_0".equals(tag)) {
              return new ManageLabelCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for manage_label_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_MANAGELABELFRAGMENT: {
            if ("layout/manage_label_fragment_0".equals(tag)) {
              return new ManageLabelFragmentBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for manage_label_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_MANAGEPAYMENTMETHODCELL: {
            if ("layout/manage_payment_method_cell_0".equals(tag)) {
              // manage_payment_method_cell is bound by ManagePaymentMethodBinding, without Cell,
              // while manage_label_cell above keeps Cell in ManageLabelCellBinding.
              return new ManagePaymentMethodBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for manage_payment_method_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_MANAGEPAYMENTMETHODFRAGMENT: {
            if ("layout/manage_payment_method_fragment_0".equals(tag)) {
              return new ManagePaymentMethodFragmentBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for manage_payment_method_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSERVICEMAIN: {
            if ("layout/new_service_main_0".equals(tag)) {
              return new NewServiceBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for new_service_main is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSERVICEPLAN: {
            if ("layout/new_service_plan_0".equals(tag)) {
              return new NewServicePlanBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for new_service_plan is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSFILTERLANGUAGES: {
            if ("layout/news_filter_languages_0".equals(tag)) {
              return new NewsFilterLanguagesBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for news_filter_languages is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSFILTERLANGUAGESCELL: {
            if ("layout/news_filter_languages_cell_0".equals(tag)) {
              // news_filter_languages_cell is bound by NewsLanguagesFilterBinding and
              // news_filter_languages by NewsFilterLanguagesBinding; the two names differ only in
              // word order.
              return new NewsLanguagesFilterBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for news_filter_languages_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSFILTERSHEET: {
            if ("layout/news_filter_sheet_0".equals(tag)) {
              return new NewsFilterBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for news_filter_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSFRAGMENT: {
            if ("layout/news_fragment_0".equals(tag)) {
              return new NewsBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for news_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_NEWSFRAGMENTCELL: {
            if ("layout/news_fragment_cell_0".equals(tag)) {
              return new NewsCellBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for news_fragment_cell is invalid. Received: ", tag));
          }
          case  LAYOUT_PRICEHISTORY: {
            if ("layout/price_history_0".equals(tag)) {
              // price_history, local id 100, is the last case that block 1 can hold.
              return new PriceHistoryBinding(view);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for price_history is invalid. Received: ", tag));
          }
        }
        // Reached only if a block-1 id from 51 to 100 has no case; every id in that range has one
        // now.
        return null;
      }
      // Block 2 covers local ids 101 to 150. The tag has already passed the null check above, and
      // bindChildLayout does not repeat it.
      if (block == 2) {
        return bindChildLayout(view, localizedLayoutId, tag);
      }
    }
    // Reached for R.layout ids missing from the table and for local ids of 151 or higher, whose
    // block number is 3 or more.
    return null;
  }

  /**
   * Every path ends in null or an exception. An empty array returns null, a known layout whose
   * first view has no tag throws RuntimeException, and every other input returns null. Only
   * views[0] is read, and the component argument is not used.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before the table lookup, so an empty array returns null even for a
    // known layout. A null array throws NullPointerException here.
    if (views.length == 0) return null;
    // Same rule as in the single-view getDataBinder: a miss gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // no layout binds several root views, so only the tag is checked
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Serves block 2 of getDataBinder, local ids 101 to 145, with the same
   * compare-the-tag-then-construct pattern. It is public and static, but it skips the table lookup
   * and the null-tag check. Callers must pass a LAYOUT_ constant, not an R.layout id, and a null
   * tag reaches a case's throw as IllegalArgumentException rather than the RuntimeException that
   * getDataBinder gives.
   */
  public static ViewDataBinding bindChildLayout(View view, int localizedLayoutId, Object tag) {
    // Any id outside 101 to 145, including the ids of blocks 0 and 1, matches no case and falls
    // through to the final null.
    switch(localizedLayoutId) {
      case  LAYOUT_PRICEINCREASESFRAGMENT: {
        if ("layout/price_increases_fragment_0".equals(tag)) {
          // price_increases_fragment is bound by PriceIncreasesBinding, which drops the word
          // fragment, as its filter sheet below does with PriceIncreasesFilterBinding.
          return new PriceIncreasesBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for price_increases_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_PRICEINCREASESFRAGMENTCELL: {
        if ("layout/price_increases_fragment_cell_0".equals(tag)) {
          return new PriceIncreasesCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for price_increases_fragment_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_PRICEINCREASESFRAGMENTFILTERSHEET: {
        if ("layout/price_increases_fragment_filter_sheet_0".equals(tag)) {
          return new PriceIncreasesFilterBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for price_increases_fragment_filter_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_PROFRAGMENT: {
        if ("layout/pro_fragment_0".equals(tag)) {
          return new ProFragmentBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for pro_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_PROREGISTRATIONMESSAGE: {
        if ("layout/pro_registration_message_0".equals(tag)) {
          // pro_registration_message is bound by ProRegistrationBinding, without the word message.
          return new ProRegistrationBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for pro_registration_message is invalid. Received: ", tag));
      }
      case  LAYOUT_PROREGISTRATIONPROMOLAYOUT: {
        if ("layout/pro_registration_promo_layout_0".equals(tag)) {
          return new ProRegistrationPromoBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for pro_registration_promo_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_PURCHASEDETECTED: {
        if ("layout/purchase_detected_0".equals(tag)) {
          return new PurchaseDetectedBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for purchase_detected is invalid. Received: ", tag));
      }
      case  LAYOUT_RATEAPP: {
        if ("layout/rate_app_0".equals(tag)) {
          return new RateAppBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for rate_app is invalid. Received: ", tag));
      }
      case  LAYOUT_RECOMMENDATIONS: {
        if ("layout/recommendations_0".equals(tag)) {
          return new RecommendationsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for recommendations is invalid. Received: ", tag));
      }
      case  LAYOUT_REGIONSCOREFRAGMENT: {
        if ("layout/region_score_fragment_0".equals(tag)) {
          // region_score_fragment is bound by RegionScoreBinding, and reports_fragment below by
          // ReportsBinding; both drop the word fragment.
          return new RegionScoreBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for region_score_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_REPORTSFRAGMENT: {
        if ("layout/reports_fragment_0".equals(tag)) {
          return new ReportsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for reports_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_REPORTSFRAGMENTPIECHARTCELL: {
        if ("layout/reports_fragment_pie_chart_cell_0".equals(tag)) {
          // reports_fragment_pie_chart_cell is bound by PieChartCellBinding, without the reports
          // prefix, while the total layouts below keep it in ReportsTotalBinding and
          // ReportsTotalCellBinding.
          return new PieChartCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for reports_fragment_pie_chart_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_REPORTSFRAGMENTTOTALDETAILED: {
        if ("layout/reports_fragment_total_detailed_0".equals(tag)) {
          return new ReportsTotalBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for reports_fragment_total_detailed is invalid. Received: ", tag));
      }
      case  LAYOUT_REPORTSFRAGMENTTOTALDETAILEDCELL: {
        if ("layout/reports_fragment_total_detailed_cell_0".equals(tag)) {
          return new ReportsTotalCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for reports_fragment_total_detailed_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SCREENLOCKFRAGMENT: {
        if ("layout/screen_lock_fragment_0".equals(tag)) {
          return new ScreenLockFragmentBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for screen_lock_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SCREENLOCKOPTIONSFREQUENCY: {
        if ("layout/screen_lock_options_frequency_0".equals(tag)) {
          // screen_lock_options_frequency is bound by ScreenLockOptionsBinding and
          // screen_lock_options_main by ScreenLockOptionsBinding2, so the main layout has the
          // suffixed class.
          return new ScreenLockOptionsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for screen_lock_options_frequency is invalid. Received: ", tag));
      }
      case  LAYOUT_SCREENLOCKOPTIONSMAIN: {
        if ("layout/screen_lock_options_main_0".equals(tag)) {
          return new ScreenLockOptionsBinding2(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for screen_lock_options_main is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESFILTERCATEGORIES: {
        if ("layout/services_filter_categories_0".equals(tag)) {
          return new ServicesFilterCategoriesBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_filter_categories is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESFILTERCATEGORIESCELL: {
        if ("layout/services_filter_categories_cell_0".equals(tag)) {
          // services_filter_categories_cell is bound by ServicesFilterCategoryCellBinding, with
          // the singular Category.
          return new ServicesFilterCategoryCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_filter_categories_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESFILTERSHEET: {
        if ("layout/services_filter_sheet_0".equals(tag)) {
          // services_filter_sheet is bound by ServicesFilterBinding, without the word sheet.
          return new ServicesFilterBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_filter_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESFRAGMENT: {
        if ("layout/services_fragment_0".equals(tag)) {
          // services_fragment binds ServicesBinding. services_services binds
          // ServicesBinding2, and services_services_cell binds ServicesCellBinding. The
          // short names do not map to the short file names.
          return new ServicesBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESPLANS: {
        if ("layout/services_plans_0".equals(tag)) {
          return new ServicesPlansBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_plans is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESPLANSCELL: {
        if ("layout/services_plans_cell_0".equals(tag)) {
          return new ServicesPlansCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_plans_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESREGIONS: {
        if ("layout/services_regions_0".equals(tag)) {
          return new ServicesRegionsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_regions is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESREGIONSCELL: {
        if ("layout/services_regions_cell_0".equals(tag)) {
          return new ServicesRegionsCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_regions_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESSERVICES: {
        if ("layout/services_services_0".equals(tag)) {
          return new ServicesBinding2(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_services is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESSERVICESCELL: {
        if ("layout/services_services_cell_0".equals(tag)) {
          return new ServicesCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_services_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SERVICESSUMMARY: {
        if ("layout/services_summary_0".equals(tag)) {
          return new ServicesSummaryBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for services_summary is invalid. Received: ", tag));
      }
      case  LAYOUT_SIGNINEMAILLOGIN: {
        if ("layout/sign_in_email_login_0".equals(tag)) {
          return new SignInEmailLoginBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sign_in_email_login is invalid. Received: ", tag));
      }
      case  LAYOUT_SIGNINEMAILREGISTER: {
        if ("layout/sign_in_email_register_0".equals(tag)) {
          return new SignInEmailRegisterBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sign_in_email_register is invalid. Received: ", tag));
      }
      case  LAYOUT_SIGNINEMAILRESET: {
        if ("layout/sign_in_email_reset_0".equals(tag)) {
          return new SignInEmailResetBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sign_in_email_reset is invalid. Received: ", tag));
      }
      case  LAYOUT_SIGNINPROVIDERS: {
        if ("layout/sign_in_providers_0".equals(tag)) {
          return new SignInProvidersBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for sign_in_providers is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENT: {
        if ("layout/subscriptions_fragment_0".equals(tag)) {
          return new SubscriptionsFragmentBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTFILTEROPTIONSSHEET: {
        if ("layout/subscriptions_fragment_filter_options_sheet_0".equals(tag)) {
          // The subscriptions sheets are bound by classes named after what they hold:
          // SubscriptionsFilterOptionsBinding here, then TypeFilterBinding, NoResultsBinding,
          // NoSubsBinding, OptionsSheetBindingImpl and OrderOptionsBinding.
          return new SubscriptionsFilterOptionsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_filter_options_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTMODESHEET: {
        if ("layout/subscriptions_fragment_mode_sheet_0".equals(tag)) {
          // subscriptions_fragment_mode_sheet is bound by TypeFilterBinding, while
          // bills_fragment_mode_sheet in block 0 uses FilterBarBinding, so the two mode sheets do
          // not share a class.
          return new TypeFilterBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_mode_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTNORESULTS: {
        if ("layout/subscriptions_fragment_no_results_0".equals(tag)) {
          // The no_results and no_subs layouts use NoResultsBinding and NoSubsBinding, in the same
          // form as NoBillsBinding for bills_fragment_no_bills.
          return new NoResultsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_no_results is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTNOSUBS: {
        if ("layout/subscriptions_fragment_no_subs_0".equals(tag)) {
          return new NoSubsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_no_subs is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTOPTIONSSHEET: {
        if ("layout/subscriptions_fragment_options_sheet_0".equals(tag)) {
          // subscriptions_fragment_options_sheet is bound by OptionsSheetBindingImpl, an Impl
          // class constructed directly.
          return new OptionsSheetBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_options_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTORDERBYSHEET: {
        if ("layout/subscriptions_fragment_orderby_sheet_0".equals(tag)) {
          // subscriptions_fragment_orderby_sheet is bound by OrderOptionsBinding, a name that does
          // not contain orderby.
          return new OrderOptionsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_orderby_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTSUBCELL: {
        if ("layout/subscriptions_fragment_sub_cell_0".equals(tag)) {
          // subscriptions_fragment_sub_cell is bound by SubscriptionCellBindingImpl, another Impl
          // class constructed directly.
          return new SubscriptionCellBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_sub_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILED: {
        if ("layout/subscriptions_fragment_total_detailed_0".equals(tag)) {
          // The detailed total is bound by SubscriptionTotalBinding, singular, while its cell
          // below uses SubscriptionsTotalCellBinding, plural.
          return new SubscriptionTotalBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_total_detailed is invalid. Received: ", tag));
      }
      case  LAYOUT_SUBSCRIPTIONSFRAGMENTTOTALDETAILEDCELL: {
        if ("layout/subscriptions_fragment_total_detailed_cell_0".equals(tag)) {
          return new SubscriptionsTotalCellBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for subscriptions_fragment_total_detailed_cell is invalid. Received: ", tag));
      }
      case  LAYOUT_THEMESELECTOR: {
        if ("layout/theme_selector_0".equals(tag)) {
          return new ThemeSelectorBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for theme_selector is invalid. Received: ", tag));
      }
      case  LAYOUT_USERDELETION: {
        if ("layout/user_deletion_0".equals(tag)) {
          return new UserDeletionBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for user_deletion is invalid. Received: ", tag));
      }
      case  LAYOUT_USERDETAILS: {
        if ("layout/user_details_0".equals(tag)) {
          // user_details, local id 145, is the last case. A layout given id 146 to 150 belongs in
          // this switch; one given 151 or more needs a new block branch in getDataBinder.
          return new UserDetailsBinding(view);
        }
        throw new IllegalArgumentException(StringFormatter.concat("The tag for user_details is invalid. Received: ", tag));
      }
    }
    // Returned for ids with no case here, which covers every id outside 101 to 145.
    return null;
  }
}
