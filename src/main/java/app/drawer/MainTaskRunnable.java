/*
 * Runs one of three MainActivity dialog tasks, chosen by kind. Kind 0 shows the rate-app dialog
 * when the promo parameters allow it and stores it in incomeDialog. Kind 1 asks the billing client
 * about an unconsumed pro purchase when the edition is not PRO. Other kinds show the
 * purchase-detected dialog and store it in serviceDialog, first dismissing a dialog held in
 * incomeDialog. Neither dialog branch shows anything while another tracked dialog has y() true, or
 * while the activity cannot take a new fragment.
 */
package app.drawer;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v_2;
import androidx.fragment.app.o_2;
import app.subscription2.ProFragment;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.SystemParameter;

import app.ui.PurchaseDetectedDialogFragment;
import app.ui.RateAppDialog;

public final class MainTaskRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainTaskRunnable(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                i9.c_2.r(this.activity, "this$0");
                SystemParameter promoPopup = (SystemParameter) this.activity.getViewModel().promoPopup.getValue();
                SystemParameter lastPromoShownDate = (SystemParameter) this.activity.getViewModel().lastPromoShownDate.getValue();
                if (promoPopup != null) {
                    String value = promoPopup.getValue();
                    // The 0/1 ternary compared with 0 means that value is non-null and gd.m_2.Q0
                    // is false. The popup also needs the text "true", which parseBoolean compares
                    // case-insensitively.
                    if ((value != null && !gd.m_2.Q0(value) ? 0 : 1) == 0 && Boolean.parseBoolean(promoPopup.getValue())) {
                        if (lastPromoShownDate != null) {
                            String value2 = lastPromoShownDate.getValue();
                            // The stored date must pass the same test, and gd.k_2.D0 must give
                            // non-null before parseLong reads it as epoch milliseconds. Math.abs
                            // also lets a stored time 12 or more hours in the future pass. Times
                            // exactly 43200000 ms apart, such as 1000000 and 44200000, still show
                            // the dialog.
                            if ((value2 == null || gd.m_2.Q0(value2) ? 1 : 0) == 0 && gd.k_2.D0(lastPromoShownDate.getValue()) != null) {
                                // 43200000L = 12 hours (12 * 60 * 60 * 1000)
                                if (Math.abs(System.currentTimeMillis() - Long.parseLong(lastPromoShownDate.getValue())) >= 43200000L) {
                                    // Each tracked dialog field must be null or have y() false;
                                    // the first one with y() true stops the task.
                                    o_2 hostFragment = this.activity.proPromoDialog;
                                    if (hostFragment == null || !hostFragment.y()) {
                                        o_2 hostFragment2 = this.activity.incomeDialog;
                                        if (hostFragment2 == null || !hostFragment2.y()) {
                                            o_2 hostFragment3 = this.activity.screenLockFragment;
                                            if (hostFragment3 == null || !hostFragment3.y()) {
                                                o_2 hostFragment4 = this.activity.serviceDialog;
                                                if (hostFragment4 == null || !hostFragment4.y()) {
                                                    // Nothing is shown once the fragment manager has
                                                    // saved its state, or once the activity is finishing
                                                    // or destroyed.
                                                    if (!this.activity.getSupportFragmentManager().isStateSaved()
                                                            && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                                                        RateAppDialog rateAppDialog = new RateAppDialog(this.activity.deepLinkHandler);
                                                        MainActivity mainActivity = this.activity;
                                                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                                                        i9.c_2.q(supportFragmentManager, "getSupportFragmentManager(...)");
                                                        rateAppDialog.k0(supportFragmentManager, "RateAppFragment");
                                                        // The dialog is kept in incomeDialog so the purchase
                                                        // branch below can find and dismiss it. The shown
                                                        // date is updated only after showing, so a skipped
                                                        // run leaves the 12-hour window unchanged.
                                                        mainActivity.incomeDialog = rateAppDialog;
                                                        mainActivity.getViewModel().updateLastPromoShownDate();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            case 1:
                i9.c_2.r(this.activity, "this$0");
                MainActivity mainActivity2 = this.activity;
                Edition edition = (Edition) mainActivity2.getViewModel().edition.d();
                if (edition != null && edition != Edition.PRO) {
                    MainActivity mainActivity3 = this.activity;
                    // When the billing client calls back, MainActivityActions with kind 0 is
                    // invoked; the lambda returns Unit to fit the Kotlin function type.
                    mainActivity3.getBillingClientLifecycle().isProPurchaseUnconsumed(() -> { new MainActivityActions(mainActivity3, 0).invoke(); return kotlin.Unit.INSTANCE; });
                    return;
                } else {
                    return;
                }

            default:
                i9.c_2.r(this.activity, "this$0");
                MainActivity mainActivity4 = this.activity;
                o_2 hostFragment5 = mainActivity4.proPromoDialog;
                // incomeDialog is not part of this guard; a rate dialog held there is dismissed
                // below instead of blocking the purchase dialog.
                if (hostFragment5 == null || !hostFragment5.y()) {
                    o_2 hostFragment6 = mainActivity4.serviceDialog;
                    if (hostFragment6 == null || !hostFragment6.y()) {
                        ProFragment hostFragment7 = mainActivity4.lockTimer;
                        if (hostFragment7 == null || !hostFragment7.y()) {
                            o_2 hostFragment8 = mainActivity4.screenLockFragment;
                            if (hostFragment8 == null || !hostFragment8.y()) {
                                if (!mainActivity4.getSupportFragmentManager().isStateSaved() && !mainActivity4.isFinishing() && !mainActivity4.isDestroyed()) {
                                    RateAppDialog rateAppDialog2 = mainActivity4.incomeDialog;
                                    if (rateAppDialog2 != null) {
                                        // Its Dialog w0 is dismissed only when y() is true and w0
                                        // is non-null; incomeDialog is cleared either way.
                                        if (rateAppDialog2.y()) {
                                            Dialog dialog = rateAppDialog2.w0;
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                        mainActivity4.incomeDialog = null;
                                    }
                                    PurchaseDetectedDialogFragment purchaseDetectedDialogFragment = new PurchaseDetectedDialogFragment(mainActivity4.deepLinkHandler);
                                    FragmentManager supportFragmentManager2 = mainActivity4.getSupportFragmentManager();
                                    i9.c_2.q(supportFragmentManager2, "getSupportFragmentManager(...)");
                                    purchaseDetectedDialogFragment.k0(supportFragmentManager2, "PurchaseDetectedFragment");
                                    // Stored in serviceDialog, which kind 0's guard checks, so a
                                    // rate dialog does not open while this one's y() is true.
                                    mainActivity4.serviceDialog = purchaseDetectedDialogFragment;
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
