package uk.co.obrinor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import uk.co.obrinor.stubs.StandIns;

/**
 * The start command's host (see README): Robolectric stands in for Android. It starts the
 * stand-in servers, launches the manifest's launcher activity, starts each activity the app asks
 * for, as a device would, then prints the screen the app lands on with its visible texts and saves
 * a screenshot. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  private static final String LAUNCHER = "uk.co.obrinor.ui.splashScreen.IntroActivity";

  @Test
  public void start() throws Exception {
    StandIns.startAll();
    try {
      Activity screen = Robolectric.buildActivity(activity(LAUNCHER), null).setup().get();
      for (long end = System.currentTimeMillis() + 6000; System.currentTimeMillis() < end; ) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
          screen = Robolectric.buildActivity(activity(next.getComponent().getClassName()), next).setup().get();
          end = System.currentTimeMillis() + 2000;
        }
        Thread.sleep(50);
      }
      System.out.println("Screen: " + screen.getClass().getName());
      View root = screen.getWindow().getDecorView();
      printTexts(root);
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      String file = System.getProperty("obrinor.screenshot", "target/start-screen.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + file);
    } finally {
      StandIns.stopAll();
    }
  }

  /** The activity class by its manifest name; the launcher comes into the build with its screens. */
  private static Class<? extends Activity> activity(String name) {
    try {
      return Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(name + " is not in the build yet (build/excluded.txt)", e);
    }
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
