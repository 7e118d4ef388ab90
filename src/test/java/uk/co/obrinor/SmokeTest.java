package uk.co.obrinor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.button.MaterialButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void runs() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    a.setTheme(R.style.AppTheme);
    MaterialButton b = new MaterialButton(a);
    b.setText("x");
    a.setContentView(b);
    assertEquals("ObriNor", a.getString(R.string.app_name));
  }
}
