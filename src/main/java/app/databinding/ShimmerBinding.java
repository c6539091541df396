/*
 * Checks that a root view contains six required children whose ids end in _shimmer, and fails fast
 * if one is absent. bind looks up each id in a fixed order through ViewFinder.findChildViewById
 * and stops at the first null result, then throws a NullPointerException naming that id. When all
 * six are found, it casts the root to ConstraintLayout and returns without storing anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.garsanor.subx.R;

import app.util.ViewFinder;

public abstract class ShimmerBinding {
    public static void bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required child that is missing.
      missingId: {
        // id is updated before every lookup, so a break leaves it holding exactly the id that was
        // not found. For example, with bill_amount_shimmer present and bill_date_shimmer missing,
        // the second break fires and id is bill_date_shimmer.
        id = R.id.bill_amount_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bill_amount_shimmer) == null) {
          break missingId;
        }
        id = R.id.bill_date_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bill_date_shimmer) == null) {
          break missingId;
        }
        id = R.id.bill_name_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bill_name_shimmer) == null) {
          break missingId;
        }
        id = R.id.bill_plan_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bill_plan_shimmer) == null) {
          break missingId;
        }
        id = R.id.bill_status_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bill_status_shimmer) == null) {
          break missingId;
        }
        id = R.id.bottom_bar_shimmer;
        if (ViewFinder.findChildViewById(rootView, R.id.bottom_bar_shimmer) == null) {
          break missingId;
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
        // when all six children exist.
        androidx.constraintlayout.widget.ConstraintLayout layout =
            (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        return;
      }
      // getResourceName gives the package:type/entry name, so the message names the view rather
      // than printing a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  }
