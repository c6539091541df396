/*
 * Abstract binding for a button layout that holds an icon, a ConstraintLayout, a Button and a
 * CircularProgressIndicator as public final fields, each stored once by the constructor after p_2
 * receives 0, the root and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadingButtonBinding extends p_2 {
   public final Button button;
   public final ImageView icon;
   public final ConstraintLayout layout;
   public final CircularProgressIndicator progress;

   public LoadingButtonBinding(Object bindingComponent, View root, ImageView icon, ConstraintLayout layout, Button button, CircularProgressIndicator progress) {
      super(0, root, bindingComponent);
      this.icon = icon;
      this.layout = layout;
      this.button = button;
      this.progress = progress;
   }
}
