package uk.co.obrinor.ui;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Shadows;

import uk.co.obrinor.models.helpers.base.Event;

/** The view-model tests' way of reading a one-shot event stream as a screen's observer would. */
public final class LiveEvents {
  private LiveEvents() {
  }

  /** Runs the main looper until the stream hands out a new event (null if none comes within 5 s). */
  public static <T> T next(LiveData<Event<T>> stream) throws InterruptedException {
    AtomicReference<T> seen = new AtomicReference<>();
    Observer<Event<T>> observer = event -> {
      T content = event.getContentIfNotHandled();
      if (content != null) seen.set(content);
    };
    stream.observeForever(observer);
    for (int i = 0; i < 500 && seen.get() == null; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    stream.removeObserver(observer);
    return seen.get();
  }
}
