/*
 * Groups four views (a no-value text, a label text, a value view and a clear view) into one holder
 * whose equality and hash depend on the views it refers to, not on its own identity. The fields
 * are set once in the constructor and never change.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationViews2 {
   public final View noValueView;
   public final View labelView;
   public final View valueView;
   public final View clearView;

   public AnimationViews2(TextView noValue, TextView label, View value, View clear) {
      this.noValueView = noValue;
      this.labelView = label;
      this.valueView = value;
      this.clearView = clear;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof AnimationViews2) {
            AnimationViews2 views = (AnimationViews2)other;
            // Intrinsics.areEqual accepts nulls, so equals never throws on a null field, and the
            // first field that differs ends the check.
            if (!Intrinsics.areEqual(this.noValueView, views.noValueView)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.labelView, views.labelView)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.valueView, views.valueView)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.clearView, views.clearView)) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 hash: for view hashes 1, 2 and 3 and a null clear view, the
      // result is ((1*31+2)*31+3)*31+0 = 31806. The first three views are dereferenced directly,
      // so hashCode needs them non-null. Only clearView may be null, and it then counts as 0.
      int result = this.noValueView.hashCode() * 31 + this.labelView.hashCode();
      result = result * 31 + this.valueView.hashCode();
      View clear = this.clearView;
      int clearHash;
      if (clear == null) {
         clearHash = 0;
      } else {
         clearHash = clear.hashCode();
      }

      return result * 31 + clearHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AnimationViews(noValue=");
      builder.append(this.noValueView);
      builder.append(", label=");
      builder.append(this.labelView);
      builder.append(", value=");
      builder.append(this.valueView);
      builder.append(", clear=");
      builder.append(this.clearView);
      builder.append(')');
      return builder.toString();
   }
}
