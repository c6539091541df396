/*
 * Handles a click for the home settings sheet by flipping one section's visibility. The int fixed
 * at construction picks the section: 0 spending, 1 services, 2 news, 3 price increases, 4
 * discounts, 5 region score, 6 advice, and any other value get-started tips. Each branch reads the
 * current state from the fragment callback held by the sheet, inverts it, and writes the new value
 * first to the sheet and then to the fragment callback.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garsanor.subx.vo.HomeSetting;
import com.garsanor.subx.vo.HomeSettingState;

import java.util.Iterator;
import java.util.List;

/* Toggles the visibility of the home section selected by type. */
public final class HomeSettingToggleListener implements View.OnClickListener {
    /**
     * Picks the section; values outside 0 to 6, negatives included, fall to the default branch, so
     * they all toggle get-started tips.
     */
    public final int type;
    /**
     * Source of the callback read on every click and the first receiver of the new visibility.
     */
    public final HomeSettingsSheet sheet;

    /**
     * Neither argument is checked here; a null sheet only fails later, when onClick reaches its
     * null check.
     */
    public HomeSettingToggleListener(HomeSettingsSheet settingsSheet, int type) {
        this.type = type;
        this.sheet = settingsSheet;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        HomeSettingsSheet homeSettingsSheet = this.sheet;
        // Exactly one branch runs and each branch returns, so one click toggles one section.
        switch (type) {
            case 0: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                // Throws if the sheet field is null, before any state is read.
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                // A sheet without a callback throws here, so a click before the callback is set
                // changes nothing.
                Intrinsics.checkNotNull(homeDataCallback);
                // The visibility methods used below come from HomeFragmentCallback; a callback of
                // another HomeDataCallback type throws ClassCastException here.
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                // May be null; that case is handled below like a missing entry.
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    // Linear search that stops at the first entry for SPENDING, so if the list
                    // holds duplicates the later ones are ignored.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.SPENDING) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    // A missing entry or a null list both count as visible, so a section with no
                    // saved state hides on its first click.
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    // Reached when getVisibleItems() returned null: the same true default as a
                    // missing entry.
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.SPENDING;
                // Worked example: an entry with isVisible() false gives visible false and
                // newVisible true, so the section is shown; with no entry, visible is true and
                // newVisible false.
                boolean newVisible = !visible;
                // The sheet is updated before the fragment callback; if the second call throws,
                // the sheet already shows the new value.
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                // The fragment callback receives the same value just written to the sheet, so both
                // hold newVisible after the click.
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 1 toggles SERVICES with the same lookup, default and order of writes as case 0.
            case 1: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                // A null list skips the loop and goes straight to the true default.
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        // Entries for other sections are skipped; an empty list ends the loop at
                        // once and leaves the default.
                        if (next.getHomeSetting() == HomeSetting.SERVICES) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.SERVICES;
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 2 toggles NEWS; e.g. a list holding a NEWS entry with isVisible() true gives
            // newVisible false, and both the sheet and the fragment callback are told false.
            case 2: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.NEWS) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.NEWS;
                // Inverts the value read above; nothing in this class remembers it for the next
                // click.
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 3 toggles PRICE_INCREASES; a list without a PRICE_INCREASES entry takes the
            // true default, so the first click sends false.
            case 3: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.PRICE_INCREASES) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.PRICE_INCREASES;
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 4 toggles DISCOUNTS. State is read fresh from the fragment callback on each
            // click rather than kept here, so a second click undoes the first only if
            // getVisibleItems() reflects the first write.
            case 4: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.DISCOUNTS) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        // E.g. a list with only SPENDING and NEWS entries ends here, giving
                        // visible true and newVisible false for DISCOUNTS.
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.DISCOUNTS;
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 5 toggles REGION_SCORE; as in every branch, a null callback throws before the
            // list is read.
            case 5: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.REGION_SCORE) {
                            // The first REGION_SCORE entry found decides; the loop breaks there.
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.REGION_SCORE;
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Case 6 toggles ADVICE, the last explicit number; 7 and above go to the default
            // branch.
            case 6: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.ADVICE) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        // isVisible() of the first ADVICE entry is the only value read from it.
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                // The setting constant is named again here rather than taken from the loop, so the
                // write targets ADVICE even when no entry was found.
                HomeSetting homeSetting = HomeSetting.ADVICE;
                boolean newVisible = !visible;
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
            // Covers every other int, e.g. 7 or -1, and toggles GET_STARTED_TIPS with the same
            // steps.
            default: {
                int defaultValue = HomeSettingsSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeSettingsSheet, "this$0");
                HomeDataCallback homeDataCallback = homeSettingsSheet.callback;
                Intrinsics.checkNotNull(homeDataCallback);
                HomeFragmentCallback homeFragmentCallback = (HomeFragmentCallback) homeDataCallback;
                List<HomeSettingState> visibleItems = homeFragmentCallback.getVisibleItems();
                HomeSettingState homeSettingState = null;
                boolean visible;
                if (visibleItems != null) {
                    Iterator<HomeSettingState> it = visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        HomeSettingState next = it.next();
                        if (next.getHomeSetting() == HomeSetting.GET_STARTED_TIPS) {
                            homeSettingState = next;
                            break;
                        }
                    }
                    if (homeSettingState != null) {
                        visible = homeSettingState.isVisible();
                    } else {
                        visible = true;
                    }
                } else {
                    visible = true;
                }
                HomeSetting homeSetting = HomeSetting.GET_STARTED_TIPS;
                boolean newVisible = !visible;
                // Here too the sheet receives the value before the fragment callback.
                homeSettingsSheet.setSettingVisible(homeSetting, newVisible);
                homeFragmentCallback.setHomeSettingVisible(homeSetting, newVisible);
                return;
            }
        }
    }
}
