package com.garsanor.subx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;


import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way the README says: Robolectric creates SubXApp and launches MainActivity,
 * then this prints the texts that the first screen shows and saves a PNG of it under target/.
 * Not a test of the suite (its name does not end in Test): run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

  /**
   * Robolectric answers the Firebase Sessions service bind with no binder, which fails on a
   * background thread; with no default handler Crashlytics would then end the JVM.
   */
  @BeforeClass
  public static void reportBackgroundErrors() {
    Thread.setDefaultUncaughtExceptionHandler(
        (thread, error) -> System.out.println("== Uncaught on " + thread.getName() + ": " + error));
  }

  @Test
  public void launch() throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> main =
        (Class<? extends Activity>) Class.forName("com.garsanor.subx.MainActivity");
    // Frames do not move the clock on: the loading shimmer repeats forever, and each frame would
    // otherwise bring the billing client's next reconnection closer.
    ShadowChoreographer.setPaused(true);
    Activity activity = Robolectric.buildActivity(main).setup().get();
    // One frame lays the screen out.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    View root = activity.getWindow().getDecorView();
    System.out.println("== First screen of " + activity.getClass().getName());
    printTexts(root);
    int width = root.getWidth() > 0 ? root.getWidth() : 1080;
    int height = root.getHeight() > 0 ? root.getHeight() : 1920;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/first-screen.png");
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("== Saved " + out.getAbsolutePath());
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
