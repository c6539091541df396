/*
 * Groups four views into one immutable value: the no-value text, the label text, the value view
 * and the clear view. Equality and hashing are defined over all four fields, so two groups holding
 * the same view instances compare equal.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.checks.Checks;

public final class AnimationViews {
   public final View noValue;
   public final View label;
   public final View value;
   public final View clear;

   /**
    * The no-value and label arguments must be TextViews, but they are stored as plain Views.
    */
   public AnimationViews(TextView noValue, TextView label, View value, View clear) {
      this.noValue = noValue;
      this.label = label;
      this.value = value;
      this.clear = clear;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnimationViews)) {
         return false;
      } else {
         // The fields are compared in declaration order through Checks.areEqual, and the first
         // mismatch returns false.
         AnimationViews views = (AnimationViews)other;
         if (!Checks.areEqual(this.noValue, views.noValue)) {
            return false;
         } else if (!Checks.areEqual(this.label, views.label)) {
            return false;
         } else if (!Checks.areEqual(this.value, views.value)) {
            return false;
         } else if (!Checks.areEqual(this.clear, views.clear)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This computes ((a*31+b)*31+c)*31+d in int arithmetic, which may wrap. The first three
      // views are dereferenced directly, while a null clear view contributes 0.
      int result = this.noValue.hashCode();
      result = result * 31 + this.label.hashCode();
      result = result * 31 + this.value.hashCode();
      View clearView = this.clear;
      result = result * 31 + (clearView == null ? 0 : clearView.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "AnimationViews(noValue=" + this.noValue + ", label=" + this.label + ", value=" + this.value + ", clear=" + this.clear + ')';
   }
}
