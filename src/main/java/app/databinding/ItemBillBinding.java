/*
 * Binds one bill row, a bill paired with its subscription or income record, to an expandable card
 * and decides which of its many views are shown. The constructor casts the view array into fields,
 * clears their tags, registers itself on the root view and asks for a full rebind. executeBindings
 * copies and clears a dirty bit mask under a lock, then derives null checks and visibility choices
 * from the item, isVisible and isExpanded. It writes text, icons, backgrounds and gone states only
 * for the groups whose bits are set. Each choice also ORs a branch bit into the local mask, and
 * later steps test those bits to decide whether to read a value again, so the steps must keep
 * their order. invalidateAll and hasPendingBindings use the same mask under the same lock.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.garsanor.subx.vo.Bill;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.RecurrenceIntervalSwitchMap;
import com.garsanor.subx.vo.BillingEventType;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PaymentStatus;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionMapper;
import com.garsanor.subx.vo.BillGenerator;

import app.ui.common.ViewBindingsKt;
import app.ui.common.EnumSwitchMaps;
import app.advices.CommonUtils;
import app.util.AmountFormat;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import app.locale.LocaleUtils;
import util.DateUtils;

/**
 * Adds two bill-type icons to the views held by ExpandableItemBinding, and a static map from
 * layout ids to view-array slots.
 */
public final class ItemBillBinding extends ExpandableItemBinding {
    /**
     * Maps ten layout ids to slots 30 through 39 of the view array. It is filled once in the
     * static block and passed to the call in the public constructor.
     */
    public static final SparseIntArray idIndexMap;

    /**
     * Hands the array from the call below to the private constructor. The 40 matches slots 0
     * through 39, which the private constructor reads.
     */
    public ItemBillBinding(View rootElement) {
        this(rootElement, androidx.databinding.p_2.j(
                rootElement, 40, null, idIndexMap));
    }

    /**
     * Each slot is cast to its view type in the order of the superclass constructor's parameters.
     * A changed index binds a field to another view, and a wrong type fails with
     * ClassCastException while the row is built.
     */
    private ItemBillBinding(View rootElement, Object[] parts) {
        super(
                null, rootElement, (TextView) parts[13], (View) parts[39], (TextView) parts[33], (ImageView) parts[27],
                (LinearLayout) parts[28], (TextView) parts[29], (ImageView) parts[17], (TextView) parts[19], (ImageView) parts[11],
                (TextView) parts[12], (View) parts[16], (TextView) parts[3], (ImageView) parts[37], (TextView) parts[5],
                (ImageView) parts[24], (LinearLayout) parts[25], (TextView) parts[26], (LinearLayout) parts[6], (TextView) parts[7], (TextView) parts[14],
                (ImageView) parts[10], (ImageView) parts[8], (ImageView) parts[15], (TextView) parts[18], (CardView) parts[31],
                (CardView) parts[20], (ImageView) parts[22], (TextView) parts[23], (ImageView) parts[2], (TextView) parts[9], (TextView) parts[4],
                (ExpandableLayout) parts[0]);
        Barrier barrier1 = (Barrier) parts[35];
        View barrierBottom = (View) parts[38];
        Guideline guideline1 = (Guideline) parts[32];
        Guideline guideline2 = (Guideline) parts[34];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) parts[36];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) parts[30];
        // Every view that the binding writes to gets a null tag before the first pass.
        this.title.setTag(null);
        this.expandIcon.setTag(null);
        this.detailsLayout.setTag(null);
        this.amountText.setTag(null);
        this.amountIcon.setTag(null);
        this.dueText.setTag(null);
        this.dueIcon.setTag(null);
        this.statusText.setTag(null);
        this.separator.setTag(null);
        this.noteText.setTag(null);
        this.nameText.setTag(null);
        this.nameIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.actionText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeText.setTag(null);
        this.secondaryCard.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.tertiaryText.setTag(null);
        this.valueText.setTag(null);
        this.expandableLayout.setTag(null);
        // Slots 1 and 21 are held here rather than in the superclass. executeBindings gives both
        // the same bill-type icon.
        this.billTypeIconStart = (ImageView) parts[1];
        this.billTypeIconStart.setTag(null);
        this.billTypeIconEnd = (ImageView) parts[21];
        this.billTypeIconEnd.setTag(null);
        // Stores this binding on the root view under the data binding library's id, so code that
        // holds only the root view can find it again.
        rootElement.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and asks for a rebind, so the first executeBindings fills every
        // view.
        this.invalidateAll();
    }

    // Bit 1: item, bit 2: edit mode, bit 4: compact mode, bit 8: full rebind;
    // the higher bits record which branch each derived value took.
    public long dirtyFlags = -1L;

    public final ImageView billTypeIconStart;
    public final ImageView billTypeIconEnd;

    @Override
    public final void executeBindings() {
        // The mask is copied and zeroed while the lock is held. Bits raised during this pass go
        // into the field and stay pending for a later pass. Everything below works on the local
        // copy.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BillWithSubscription item = this.item;
        Boolean editMode = this.isVisible;
        Boolean compactMode = this.isExpanded;
        // Nonzero when the item changed (bit 1) or a full rebind is pending (bit 8). Every
        // item-derived value below is computed only then. After invalidateAll the mask is 8, and 8
        // & 9 = 8, so the item block runs.
        long itemFlags = dirtyFlags & 9L;
        Drawable drawable = null;
        int none = 0;
        Bill bill;
        Boolean prorated;
        Boolean discountApplied;
        Double amount;
        Integer numberShared;
        int proratedMissing;
        int discountAppliedMissing;
        int numberSharedMissing;
        int paymentMethodMissing;
        boolean notShared;
        String paymentMethodName;
        Calendar date;
        String name;
        boolean amountMissing;
        SubscriptionIncomeWithRelations sub;
        CountryCode region;
        boolean noStartOfCycle;
        boolean endOfDiscount;
        BillingEventType type;
        ItemType2 subType;
        // A null item, bill or sub turns its fields into nulls instead of failing, so the missing
        // flags below come out set.
        if (itemFlags != 0L) {
            if (item != null) {
                bill = item.getBill();
                sub = item.getSub();
            } else {
                bill = null;
                sub = null;
            }
            Calendar startOfCycle;
            if (bill != null) {
                prorated = bill.isProrated();
                startOfCycle = bill.getStartOfCycle();
                type = bill.getType();
                date = bill.getDate();
                discountApplied = bill.isDiscountApplied();
                amount = bill.getAmount();
            } else {
                type = null;
                prorated = null;
                startOfCycle = null;
                date = null;
                discountApplied = null;
                amount = null;
            }
            PaymentMethod paymentMethod;
            boolean shared;
            if (sub != null) {
                name = sub.getName();
                numberShared = sub.getNumberShared();
                paymentMethod = sub.getPaymentMethod();
                shared = sub.getShared();
                region = sub.getRegion();
                subType = sub.getType();
            } else {
                name = null;
                numberShared = null;
                paymentMethod = null;
                region = null;
                subType = null;
                shared = false;
            }
            // Each null check becomes a flag, and further down the flag picks one of two branch
            // bits. A null prorated value gives 1 here and later selects bit 0x80000000 instead of
            // 0x40000000.
            if (prorated == null) {
                proratedMissing = 1;
            } else {
                proratedMissing = 0;
            }
            noStartOfCycle = startOfCycle == null;
            if (type == BillingEventType.END_OF_DISCOUNT) {
                endOfDiscount = true;
            } else {
                endOfDiscount = false;
            }
            if (discountApplied == null) {
                discountAppliedMissing = 1;
            } else {
                discountAppliedMissing = 0;
            }
            if (amount == null) {
                amountMissing = true;
            } else {
                amountMissing = false;
            }
            if (numberShared == null) {
                numberSharedMissing = 1;
            } else {
                numberSharedMissing = 0;
            }
            if (paymentMethod == null) {
                paymentMethodMissing = 1;
            } else {
                paymentMethodMissing = 0;
            }
            notShared = !shared;
            // Of each pair of branch bits set in this block, one is chosen by the flag. The bit
            // then tells a later step whether the second value behind it must be read.
            if (itemFlags != 0L) {
                if (proratedMissing != 0) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (discountAppliedMissing != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (amountMissing) {
                    // A present amount sets 0x4000000, which enables the no-region test, and
                    // 0x10000000000, which enables the sign-up date read. A missing amount sets
                    // 0x2000000000, which enables the end-of-discount test for the expand views.
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000L | 0x20000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x1000000000L | 0x10000000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= numberSharedMissing != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= paymentMethodMissing != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                // A shared record sets 0x100000, one of the bits that later causes the bill and
                // amount to be read again.
                dirtyFlags |= notShared ? 2097152L : 1048576L;
            }
            // The name is read only from a present payment method. A null method leaves the text
            // null.
            paymentMethodName = paymentMethod != null ? paymentMethod.getName() : null;
        } else {
            // Without bit 1 or 8 all item-derived values are reset. They are used only inside
            // blocks guarded by the same bits.
            paymentMethodName = null;
            type = null;
            bill = null;
            sub = null;
            prorated = null;
            discountApplied = null;
            amount = null;
            numberShared = null;
            date = null;
            name = null;
            region = null;
            subType = null;
            endOfDiscount = false;
            discountAppliedMissing = 0;
            notShared = false;
            proratedMissing = 0;
            amountMissing = false;
            numberSharedMissing = 0;
            paymentMethodMissing = 0;
            noStartOfCycle = false;
        }
        // Bits 1, 2 and 8, so the edit state is worked out again when the item, isVisible or
        // everything changes. safeUnbox reads a null isVisible as false, which makes notEditMode
        // true and selects 0x8000. Edit mode selects 0x4000.
        long editFlags = dirtyFlags & 0xbL;
        boolean notEditMode;
        if (editFlags != 0L) {
            notEditMode = !ViewDataBinding.safeUnbox(editMode);
            if (editFlags != 0L) {
                dirtyFlags |= notEditMode ? 32768L : 16384L;
            }
        } else {
            notEditMode = false;
        }
        boolean compact;
        // Only bits 4 and 8 matter here, so isExpanded is read again when it changes or on a full
        // rebind. A null reads as false.
        if ((dirtyFlags & 0xcL) != 0L) {
            compact = ViewDataBinding.safeUnbox(compactMode);
        } else {
            compact = false;
        }
        boolean hidePaymentMethod;
        String sharedCount;
        if ((9L & dirtyFlags) != 0L) {
            // The payment method views are hidden when there is no method or the bill is an
            // end-of-discount event.
            if (paymentMethodMissing != 0) {
                hidePaymentMethod = true;
            } else {
                hidePaymentMethod = endOfDiscount;
            }
            // A null share count is passed as 1. A count of 3 passes "x" and 3 to concatInt.
            sharedCount = CommonUtils.concatInt("x", numberSharedMissing != 0 ? 1 : numberShared.intValue());
        } else {
            sharedCount = null;
            hidePaymentMethod = false;
        }
        int proratedPresent;
        // Mask 0x40104000 combines the prorated-present, shared and edit-mode bits. Under it the
        // bill is read from the item again, and prorated and amount come from it rather than only
        // from the locals set above.
        if ((0x40104000L & dirtyFlags) != 0L) {
            if (item != null) {
                bill = item.getBill();
            }
            long proratedFlags = dirtyFlags & 0x40000000L;
            if (proratedFlags != 0L) {
                if (bill != null) {
                    prorated = bill.isProrated();
                }
                if (prorated != null) {
                    proratedPresent = 1;
                } else {
                    proratedPresent = 0;
                }
                if (proratedFlags != 0L) {
                    // A present prorated value sets 0x2000000, which allows the notProrated read
                    // further down. A null sets 0x1000000.
                    if (proratedPresent != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                proratedPresent = 0;
            }
            // amountMissing is worked out again. Under bit 1 or 8 the same amount branch bits are
            // ORed, and this leaves the mask unchanged when the amount is as before.
            if ((dirtyFlags & 0x104000L) != 0L) {
                if ((bill != null ? bill.getAmount() : amount) == null) {
                    amountMissing = true;
                } else {
                    amountMissing = false;
                }
                if ((dirtyFlags & 9L) != 0L) {
                    if (amountMissing) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000L | 0x20000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x1000000000L | 0x10000000000L;
                    }
                }
            }
        } else {
            proratedPresent = 0;
        }
        boolean discountNotApplied;
        // Read only when discountApplied is present (bit 0x400). When it is null, the block below
        // forces discountNotApplied to true.
        if ((dirtyFlags & 0x400L) != 0L) {
            discountNotApplied = !ViewDataBinding.safeUnbox(discountApplied);
        } else {
            discountNotApplied = false;
        }
        long discountFlags = dirtyFlags & 9L;
        boolean hideSharedCount;
        if (discountFlags != 0L) {
            if (discountAppliedMissing != 0) {
                discountNotApplied = true;
            }
            // The share count is hidden when the record is not shared or the amount is missing.
            if (notShared) {
                hideSharedCount = true;
            } else {
                hideSharedCount = amountMissing;
            }
            if (discountFlags != 0L) {
                // Not applied sets 0x800000 and 0x8000000000. Applied sets 0x400000 and
                // 0x4000000000, and the latter enables the check for a record that has no Discount
                // object.
                if (discountNotApplied) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x4000000000L;
                }
            }
        } else {
            discountNotApplied = false;
            hideSharedCount = false;
        }
        long editFieldFlags = dirtyFlags & 0xbL;
        boolean hideEditFields;
        if (editFieldFlags != 0L) {
            // Edit fields are hidden outside edit mode or when the amount is missing. Shown edit
            // fields set 0x10, which enables the deleted read below.
            if (notEditMode) {
                hideEditFields = true;
            } else {
                hideEditFields = amountMissing;
            }
            if (editFieldFlags != 0L) {
                if (hideEditFields) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hideEditFields = false;
        }
        boolean notEndOfDiscount;
        // True only when the amount is missing and the bill is not an end-of-discount event. Both
        // the noDiscount bit and the visibility block below can overwrite this value.
        if ((dirtyFlags & 0x2000000000L) != 0L && type != BillingEventType.END_OF_DISCOUNT) {
            notEndOfDiscount = true;
        } else {
            notEndOfDiscount = false;
        }
        boolean hideDiscountBadge;
        if ((dirtyFlags & 9L) != 0L) {
            // The discount badge icon is hidden when no discount was applied or the bill is an
            // end-of-discount event.
            if (discountNotApplied) {
                hideDiscountBadge = true;
            } else {
                hideDiscountBadge = endOfDiscount;
            }
        } else {
            hideDiscountBadge = false;
        }
        Boolean deleted;
        boolean noSignUpDate;
        int noDiscount;
        Calendar signUpDate;
        int deletedOrHidden;
        // Mask 0x14000000010 is bit 0x10 (edit fields shown), 0x4000000000 (discount applied) and
        // 0x10000000000 (amount present). Only these bits lead to a read of the deleted flag, the
        // sign-up date or the discount object.
        if ((dirtyFlags & 0x14000000010L) != 0L) {
            if ((dirtyFlags & 0x10L) != 0L) {
                if (item != null) {
                    bill = item.getBill();
                }
                if (bill != null) {
                    deleted = bill.getDeleted();
                } else {
                    deleted = null;
                }
                // safeUnbox reads a null deleted flag as not deleted.
                if (ViewDataBinding.safeUnbox(deleted)) {
                    deletedOrHidden = 1;
                } else {
                    deletedOrHidden = 0;
                }
            } else {
                deleted = null;
                deletedOrHidden = 0;
            }
            if ((dirtyFlags & 0x14000000000L) != 0L) {
                if (item != null) {
                    sub = item.getSub();
                }
                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    if (sub != null) {
                        signUpDate = sub.getSignUpDate();
                    } else {
                        signUpDate = null;
                    }
                    if (signUpDate == null) {
                        noSignUpDate = true;
                    } else {
                        noSignUpDate = false;
                    }
                } else {
                    signUpDate = null;
                    noSignUpDate = false;
                }
                // noDiscount is 1 here only when a discount was applied but the record holds no
                // Discount object.
                if ((dirtyFlags & 0x4000000000L) != 0L && (sub != null ? sub.getDiscount() : null) == null) {
                    noDiscount = 1;
                } else {
                    noDiscount = 0;
                }
            } else {
                signUpDate = null;
                noSignUpDate = false;
                noDiscount = 0;
            }
        } else {
            deleted = null;
            deletedOrHidden = 0;
            signUpDate = null;
            noSignUpDate = false;
            noDiscount = 0;
        }
        boolean notProrated;
        // Read only when prorated is present. The steps below then keep this value or replace it.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            notProrated = !ViewDataBinding.safeUnbox(prorated);
        } else {
            notProrated = false;
        }
        boolean hideRegion;
        // The region flag is hidden when the amount is present and the region is NOREGION. When
        // the amount is missing, the status block forces it hidden.
        if ((dirtyFlags & 0x4000000L) != 0L && region == CountryCode.NOREGION) {
            hideRegion = true;
        } else {
            hideRegion = false;
        }
        long deletedEditFlags = dirtyFlags & 0xbL;
        int hideEditOrDeleted;
        // 1 when edit fields are hidden, otherwise the bill's deleted flag. 0 sets 0x10000, which
        // enables the sign-up date read again further down.
        if (deletedEditFlags != 0L) {
            if (hideEditFields) {
                hideEditOrDeleted = 1;
            } else {
                hideEditOrDeleted = deletedOrHidden;
            }
            if (deletedEditFlags != 0L) {
                if (hideEditOrDeleted != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            hideEditOrDeleted = 0;
        }
        // notProrated is kept only when prorated was present in this pass. A null prorated is then
        // forced to true below. The result: prorated false or null gives true, prorated true gives
        // false.
        if ((dirtyFlags & 0x40000000L) == 0L || proratedPresent == 0) {
            notProrated = false;
        }
        long statusFlags = dirtyFlags & 9L;
        boolean lockExpansion;
        boolean hideStatus;
        if (statusFlags != 0L) {
            // A missing amount hides the region, hides the status footer, and locks expansion
            // unless the bill is an end-of-discount event. With the amount present, the footer
            // hides only for a null sign-up date.
            if (amountMissing) {
                hideRegion = true;
            }
            lockExpansion = amountMissing ? notEndOfDiscount : false;
            // A discount that was not applied also counts as no discount. That sets 0x20000000,
            // and the end-of-discount test is then done again.
            if (discountNotApplied) {
                noDiscount = 1;
            }
            if (amountMissing) {
                hideStatus = true;
            } else {
                hideStatus = noSignUpDate;
            }
            if (statusFlags != 0L) {
                if (noDiscount != 0) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // A shown status sets 0x400000000, which enables the deleted read below. A hidden
                // status sets 0x800000000.
                dirtyFlags |= hideStatus ? 34359738368L : 17179869184L;
            }
        } else {
            hideRegion = false;
            hideStatus = false;
            noDiscount = 0;
            lockExpansion = false;
        }
        long prorationFlags = dirtyFlags & 9L;
        if (prorationFlags != 0L) {
            if (proratedMissing != 0) {
                notProrated = true;
            }
            if (prorationFlags != 0L) {
                dirtyFlags |= notProrated ? 8192L : 4096L;
            }
        } else {
            notProrated = false;
        }
        // With no discount, the test no longer depends on the amount. The expand views end up gone
        // for every bill without a discount to describe, unless it is an end-of-discount event.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            notEndOfDiscount = type != BillingEventType.END_OF_DISCOUNT;
        }
        long visibilityFlags = dirtyFlags & 9L;
        boolean hideProration;
        if (visibilityFlags != 0L) {
            // The proration label is hidden when the bill is not prorated or has no amount.
            hideProration = notProrated ? true : amountMissing;
        } else {
            hideProration = false;
        }
        // Mask 0x400010000 is status shown plus edit fields shown with the bill not deleted. The
        // bill or record is read again, so the deleted flag and sign-up date are current for the
        // steps below.
        if ((dirtyFlags & 0x400010000L) != 0L) {
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (item != null) {
                    bill = item.getBill();
                }
                if (ViewDataBinding.safeUnbox(bill != null ? bill.getDeleted() : deleted)) {
                    deletedOrHidden = 1;
                } else {
                    deletedOrHidden = 0;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (item != null) {
                    sub = item.getSub();
                }
                if ((sub != null ? sub.getSignUpDate() : signUpDate) == null) {
                    noSignUpDate = true;
                } else {
                    noSignUpDate = false;
                }
            }
        }
        boolean hideEditLabel;
        if ((dirtyFlags & 0xbL) != 0L) {
            // The edit label is hidden when edit fields are hidden, the bill is deleted, or there
            // is no sign-up date.
            hideEditLabel = hideEditOrDeleted != 0 ? true : noSignUpDate;
        } else {
            hideEditLabel = false;
        }
        if (visibilityFlags != 0L) {
            // When a discount exists, notEndOfDiscount ends false, so the expand icon and details
            // stay visible.
            if (noDiscount == 0) {
                notEndOfDiscount = false;
            }
            // After this, deletedOrHidden means the status is hidden or the bill is deleted. 0
            // sets 0x100, which enables the modification check.
            if (hideStatus) {
                deletedOrHidden = 1;
            }
            if (visibilityFlags != 0L) {
                if (deletedOrHidden != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            deletedOrHidden = 0;
            notEndOfDiscount = false;
        }
        long modifiedFlags = dirtyFlags & 0x100L;
        boolean priceModified;
        // Only a visible, non-deleted status leads to a check for a modified price. An unmodified
        // price sets 0x100000000, which allows the date check.
        if (modifiedFlags != 0L) {
            if (item != null) {
                bill = item.getBill();
            }
            if (bill != null) {
                priceModified = bill.isPriceModified();
            } else {
                priceModified = false;
            }
            if (modifiedFlags != 0L) {
                dirtyFlags |= priceModified ? 8589934592L : 4294967296L;
            }
        } else {
            priceModified = false;
        }
        boolean dateModified = (dirtyFlags & 0x100000000L) != 0L && bill != null ? bill.isDateModified() : false;
        // True only when neither price nor date was modified. With price unmodified and date
        // modified it is false, so the label shows.
        boolean notModified = (dirtyFlags & 0x100L) != 0L ? !(priceModified ? true : dateModified) : false;
        long bindFlags = dirtyFlags & 9L;
        boolean hidePriceLabel;
        if (bindFlags != 0L) {
            // The price label is hidden when the status is hidden, the bill is deleted, or nothing
            // was modified.
            hidePriceLabel = deletedOrHidden != 0 ? true : notModified;
        } else {
            hidePriceLabel = false;
        }
        // Every write that depends on the item happens only under bit 1 or 8.
        if (bindFlags != 0L) {
            ViewBindingsKt.setBillAmount(this.title, item);
            ViewBindingsKt.setGone(this.title, amountMissing);
            ViewBindingsKt.setGone(this.expandIcon, notEndOfDiscount);
            ViewBindingsKt.setGone(this.detailsLayout, notEndOfDiscount);
            TextView discountView = this.amountText;
            // cycleMap turns the discount's billing cycle into cases 1 to 5. Any other value gives
            // an empty abbreviation and leaves the text empty.
            if (sub.getDiscount() != null) {
                Discount discount = sub.getDiscount();
                RecurrenceInterval discountBillingCycle = discount.getDiscountBillingCycle();
                int[] cycleMap = RecurrenceIntervalSwitchMap.$EnumSwitchMapping$0;
                int cycleIndex = cycleMap[discountBillingCycle.ordinal()];
                String discountText = "";
                String cycleAbbreviation;
                switch (cycleIndex) {
                    case 1:
                        cycleAbbreviation = discountView.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                        break;
                    case 2:
                        cycleAbbreviation = discountView.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                        break;
                    case 3:
                        cycleAbbreviation = discountView.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                        break;
                    case 4:
                        cycleAbbreviation = discountView.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                        break;
                    case 5:
                        cycleAbbreviation = discountView.getResources().getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                        break;
                    default:
                        cycleAbbreviation = "";
                        break;
                }
                Discount valueDiscount = sub.getDiscount();
                double discountValue = valueDiscount.getDiscountValue();
                // A shared subscription shows each member's part of the discount
                if (sub.getShared() && sub.getNumberShared() != null) {
                    Integer sharedWith = sub.getNumberShared();
                    // Division happens only for a nonzero count, so 0 leaves the full value. A
                    // value of 9.0 shared by 3 becomes 3.0.
                    if (sharedWith == null || sharedWith.intValue() != 0) {
                        Integer sharedDivisor = sub.getNumberShared();
                        discountValue /= (double) sharedDivisor.intValue();
                    }
                }
                // Only non-irregular SUBSCRIPTION records pass the value through
                // getPriceAfterTaxes of their mapped form.
                if (sub.getType() == ItemType2.SUBSCRIPTION && !sub.isIrregular()) {
                    BillGenerator subscription = SubscriptionMapper.toSubscriptionWithRelations(sub);
                    discountValue = subscription.getPriceAfterTaxes(discountValue);
                }
                Context appContext = SubXApp.appContext;
                // Formatted with the current locale and the record's currency.
                String formattedDiscount = AmountFormat.formatAmount(LocaleUtils.getLocale(), discountValue, sub.getCurrency(), false, false);
                Discount periodDiscount = sub.getDiscount();
                int discountPeriod = periodDiscount.getDiscountPeriod();
                Discount freeDiscount = sub.getDiscount();
                // A zero value picks the "free" plural, with the period as both quantity and
                // argument. A value of 0.0, monthly, period 2 gives BINDING_DISCOUNT_FREE_MONTHLY
                // with quantity 2 and "2".
                if ((freeDiscount.getDiscountValue() == 0.0 ? 1 : none) != 0) {
                    Discount cycleDiscount = sub.getDiscount();
                    switch (cycleMap[cycleDiscount.getDiscountBillingCycle().ordinal()]) {
                        case 1:
                            discountText = discountView.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_DAILY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 2:
                            discountText = discountView.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_WEEKLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 3:
                            discountText = discountView.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_MONTHLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 4:
                            discountText = discountView.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_QUARTERLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        case 5:
                            discountText = discountView.getResources()
                                    .getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_YEARLY, discountPeriod,
                                    String.valueOf(discountPeriod));
                            break;
                        default:
                            break;
                    }
                } else {
                    Discount typeDiscount = sub.getDiscount();
                    // The each-cycle form, which includes the cycle abbreviation, is used when the
                    // type is not BILLED_FIRST_CYCLE and the period is not 1. Otherwise the
                    // first-cycle form without the abbreviation is used. A period of 1 always
                    // takes the first-cycle form.
                    if (typeDiscount.getDiscountType() != BillingCycleMode.BILLED_FIRST_CYCLE
                            && discountPeriod != 1) {
                        Discount cycleDiscount = sub.getDiscount();
                        switch (cycleMap[cycleDiscount.getDiscountBillingCycle().ordinal()]) {
                            case 1:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_DAILY, discountPeriod,
                                        String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                                break;
                            case 2:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_WEEKLY, discountPeriod,
                                        String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                                break;
                            case 3:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                                break;
                            case 4:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_QUARTERLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                                break;
                            case 5:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_YEARLY, discountPeriod,
                                        String.valueOf(discountPeriod), formattedDiscount, cycleAbbreviation);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Discount cycleDiscount = sub.getDiscount();
                        switch (cycleMap[cycleDiscount.getDiscountBillingCycle().ordinal()]) {
                            case 1:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_DAILY, discountPeriod,
                                        String.valueOf(discountPeriod), formattedDiscount);
                                break;
                            case 2:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_WEEKLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                                break;
                            case 3:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                                break;
                            case 4:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_QUARTERLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                                break;
                            case 5:
                                discountText = discountView.getResources()
                                        .getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_YEARLY,
                                        discountPeriod, String.valueOf(discountPeriod), formattedDiscount);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Without a discount, this view's text is not written in this pass.
                discountView.setText(discountText);
            }
            // A missing start of cycle hides this group, the separator and the badge views.
            ViewBindingsKt.setGone(this.amountIcon, noStartOfCycle);
            ViewBindingsKt.setGone(this.dueText, noStartOfCycle);
            ViewBindingsKt.setGone(this.dueIcon, hideSharedCount);
            // statusText shows the share count and is hidden under the same rule as its icon.
            TextViewBindingAdapter.setText(this.statusText, sharedCount);
            ViewBindingsKt.setGone(this.statusText, hideSharedCount);
            ViewBindingsKt.setGone(this.separator, noStartOfCycle);
            // noteText gets the month abbreviation from the bill date.
            ViewBindingsKt.setMonthAbbreviation(this.noteText, date);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingsKt.setGone(this.nameIcon, hidePaymentMethod);
            // The payment method views and their text follow hidePaymentMethod and the method name
            // read in the item block.
            ViewBindingsKt.setGone(this.actionsLayout, hidePaymentMethod);
            TextViewBindingAdapter.setText(this.actionText, paymentMethodName);
            ViewBindingsKt.setGone(this.footerLayout, hideStatus);
            View statusBackgroundView = this.footerLayout;
            // A null status leaves drawable null, and setBackground then clears the background. A
            // deleted bill takes the deleted background before its status is looked at. A status
            // that maps to neither case throws.
            if (item.getBill().getStatus() != null) {
                if (Boolean.TRUE.equals(item.getBill().getDeleted())) {
                    drawable = ContextCompat.getDrawable(statusBackgroundView.getContext(), R.drawable.payment_deleted_background);
                } else {
                    PaymentStatus status = item.getBill().getStatus();
                    switch (EnumSwitchMaps.$SwitchMap$com$garsanor$subx$vo$PaymentStatus[status.ordinal()]) {
                        case 1:
                            drawable = ContextCompat.getDrawable(statusBackgroundView.getContext(), R.drawable.payment_status_background_paid);
                            break;
                        case 2:
                            {
                                // An unpaid bill is pending once its date has come, upcoming before that
                                Calendar now = Calendar.getInstance();
                                Calendar billDate = item.getBill().getDate();
                                drawable = DateUtils.compareDates(billDate, now) <= 0
                                        ? ContextCompat.getDrawable(statusBackgroundView.getContext(),
                                        R.drawable.payment_status_background_pending)
                                        : ContextCompat.getDrawable(statusBackgroundView.getContext(),
                                        R.drawable.payment_status_background_upcoming);
                                break;
                            }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
            statusBackgroundView.setBackground(drawable);
            ViewBindingsKt.setGone(this.footerText, hideStatus);
            TextView statusView = this.footerText;
            // Text and color follow the same order as the background: deleted first, then paid,
            // then pending or upcoming by the bill date.
            if (item.getBill().getStatus() != null) {
                if (Boolean.TRUE.equals(item.getBill().getDeleted())) {
                    statusView.setText(statusView.getResources().getString(R.string.DELETED));
                    statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.colorPaymentDeleted));
                } else {
                    PaymentStatus status = item.getBill().getStatus();
                    int statusIndex;
                    if (status == null) {
                        statusIndex = -1;
                    } else {
                        statusIndex = EnumSwitchMaps.$SwitchMap$com$garsanor$subx$vo$PaymentStatus[status.ordinal()];
                    }
                    if (statusIndex != 1) {
                        if (statusIndex == 2) {
                            Calendar now = Calendar.getInstance();
                            Calendar billDate = item.getBill().getDate();
                            if (DateUtils.compareDates(billDate, now) <= 0) {
                                PaymentStatus pendingStatus = PaymentStatus.PENDING;
                                Context context = statusView.getContext();
                                statusView.setText(pendingStatus.getName(context));
                                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.colorPaymentPending));
                            } else {
                                statusView.setText(statusView.getResources().getString(R.string.UPCOMING));
                                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.colorPaymentUpcoming));
                            }
                        }
                    } else {
                        PaymentStatus paidStatus = PaymentStatus.PAID;
                        Context context = statusView.getContext();
                        statusView.setText(paidStatus.getName(context));
                        statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), R.color.colorPaymentPaid));
                    }
                }
            }
            // Footer label, region flag, price label and badges take the flags worked out above.
            ViewBindingsKt.setGone(this.footerLabel, hideProration);
            ViewBindingsKt.setRegionFlag(this.leftIcon, region);
            ViewBindingsKt.setGone(this.leftIcon, hideRegion);
            ViewBindingsKt.setGone(this.rightIcon, hidePriceLabel);
            ViewBindingsKt.setGone(this.badgeIcon, noStartOfCycle);
            ViewBindingsKt.setGone(this.badgeText, noStartOfCycle);
            // An end-of-discount bill hides the bill-type card and its label.
            ViewBindingsKt.setGone(this.secondaryCard, endOfDiscount);
            ViewBindingsKt.setGone(this.secondaryIcon, hideDiscountBadge);
            ViewBindingsKt.setGone(this.secondaryText, endOfDiscount);
            TextView billTypeView = this.secondaryText;
            String typeLabel;
            // The event type picks the label. Cases 2 and 7 differ for SUBSCRIPTION records, and
            // an unmapped type throws.
            switch (EnumSwitchMaps.$SwitchMap$com$garsanor$subx$vo$EventType[type.ordinal()]) {
                case 1:
                    typeLabel = billTypeView.getResources().getString(R.string.FIRST_BILL);
                    break;
                case 2:
                    if (subType == ItemType2.SUBSCRIPTION) {
                        typeLabel = billTypeView.getResources().getString(R.string.SIGN_UP);
                    } else {
                        typeLabel = billTypeView.getResources().getString(R.string.START_DATE);
                    }
                    break;
                case 3:
                    typeLabel = billTypeView.getResources().getString(R.string.REGULAR_BILL);
                    break;
                case 4:
                    typeLabel = billTypeView.getResources().getString(R.string.LAST_BILL);
                    break;
                case 5:
                    typeLabel = billTypeView.getResources().getString(R.string.CANCELLATION);
                    break;
                case 6:
                    typeLabel = billTypeView.getResources().getString(R.string.END_OF_DISCOUNT);
                    break;
                case 7:
                    if (subType == ItemType2.SUBSCRIPTION) {
                        typeLabel = billTypeView.getResources().getString(R.string.END_OF_SERVICE);
                    } else {
                        typeLabel = billTypeView.getResources().getString(R.string.END_DATE);
                    }
                    break;
                case 8:
                    typeLabel = billTypeView.getResources().getString(R.string.IRREGULAR_BILL);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A discount that was applied appends the applied label. For a regular bill it gives
            // concat of the regular-bill text and that label.
            billTypeView.setText(discountApplied != null && discountApplied.booleanValue()
                    ? CommonUtils.concat(typeLabel, billTypeView.getResources().getString(R.string.BINDING_DISCOUNT_APPLIED_LABEL)) : typeLabel);
            ViewBindingsKt.setGone(this.tertiaryIcon, discountNotApplied);
            // A locked layout cannot expand. The lock is set when the amount is missing and the
            // bill is not an end-of-discount event.
            this.expandableLayout.setLockExpansion(lockExpansion);
            ViewBindingsKt.setBillTypeIcon(this.billTypeIconStart, type);
            ViewBindingsKt.setBillTypeIcon(this.billTypeIconEnd, type);
        }

        // Bits 1, 2 and 8, because the edit label depends on edit mode as well as the item.
        if ((dirtyFlags & 0xbL) != 0L) {
            ViewBindingsKt.setGone(this.tertiaryText, hideEditLabel);
        }

        // valueText is gone while isExpanded is true.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingsKt.setGone(this.valueText, compact);
        }

        // These layout settings are applied only on a full rebind, not on item or mode changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.expandableLayout.setCollapseAllExpanded(true);
            this.expandableLayout.setExpandWithParentScroll(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set. After construction, 8 stays set until the first pass.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the mask with 8 instead of OR-ing into it, and asks for a rebind outside the
        // lock.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        // Slots 30 to 39 are the inner layouts, card, guidelines, day text, barrier, details icon
        // and bottom views that the private constructor casts.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.minimized_layout, 30);
        idIndexMap.put(R.id.bill_type, 31);
        idIndexMap.put(R.id.bill_date_guideline_left, 32);
        idIndexMap.put(R.id.bill_day, 33);
        idIndexMap.put(R.id.bill_date_guideline_right, 34);
        idIndexMap.put(R.id.bill_barrier, 35);
        idIndexMap.put(R.id.expanded_layout, 36);
        idIndexMap.put(R.id.bill_more_details, 37);
        idIndexMap.put(R.id.bill_barrier_bottom, 38);
        idIndexMap.put(R.id.bill_bottom_bar, 39);
    }



}
