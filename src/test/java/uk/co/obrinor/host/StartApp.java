package uk.co.obrinor.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.AppScreens;
import uk.co.obrinor.ui.splashScreen.IntroActivity;

/**
 * The start command's host (see README): Robolectric stands in for Android. It starts the
 * stand-in servers, launches the manifest's launcher activity, starts each activity the app asks
 * for, as a device would, then prints the screen the app lands on with its visible texts and saves
 * a screenshot. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    AppScreens.startStandIns();
    try {
      Activity screen = AppScreens.follow(Robolectric.buildActivity(IntroActivity.class).setup().get(),
          "the launcher's route taken", landed -> !(landed instanceof IntroActivity));
      System.out.println("Screen: " + screen.getClass().getName());
      View root = screen.getWindow().getDecorView();
      for (String text : AppScreens.texts(root)) System.out.println("  " + text);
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
}
