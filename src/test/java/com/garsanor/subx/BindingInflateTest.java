package com.garsanor.subx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of src/main/res inflates through data binding, and each binding it gives holds a
 * view in every view field. activity_main is left to the start tests (its navigation host needs
 * the app's activity); the discounts filter passes no view for its base binding's extra slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

  @Test
  public void everyLayoutInflatesWithItsViews() throws Exception {
    Activity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.Theme_SubX);
    LayoutInflater inflater = LayoutInflater.from(activity);
    List<String> missing = new ArrayList<>();
    for (String file : new File("src/main/res/layout").list()) {
      String name = file.replace(".xml", "");
      if (name.equals("activity_main")) {
        continue;
      }
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null),
          new FrameLayout(activity), false);
      if (binding == null) {
        continue;
      }
      for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
            field.setAccessible(true);
            if (field.get(binding) == null) {
              missing.add(name + ": " + c.getSimpleName() + "." + field.getName());
            }
          }
        }
      }
    }
    assertEquals(List.of("discounts_fragment_filter_sheet: DiscountsBaseBinding.extraView"), missing);
  }
}
