/*
 * Builds one process-wide analytics object from an Application: the first init call creates it
 * under a class lock, and every later call returns that same object whatever arguments it passes.
 * Construction registers an activity lifecycle callback, creates a dispatcher fed by system info,
 * and opens one private SharedPreferences file that every tracker reads and writes through its own
 * storage wrapper. The instance methods are fluent and return this, so configuration calls can be
 * chained after init: listeners go to the dispatcher and session limits go to the session tracker.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.info.DeviceInfoProvider;
import app.info.SystemInfoProvider;

import app.feature.Feature;

import app.logging.DefaultLogger;
import app.logging.Logger;

import app.tracking.Dispatcher;
import app.tracking.Listener;
import app.tracking.SessionTracker;
import app.tracking.Tracker;

import app.trackers.CounterTracker;
import app.trackers.DefaultDispatcher;
import app.trackers.DefaultSessionTracker;
import app.trackers.DeviceTracker;
import app.trackers.FlagTracker;
import app.trackers.KeyTracker;
import app.trackers.ValueTracker;

import app.lifecycle.ActivityTracker;

public final class Analytics
{
  /**
   * Static and shared by all callers; it holds a DefaultLogger before any instance exists.
   */
  private static Logger    logger   = new DefaultLogger();
  private static Analytics instance = null;

  private final Context         context;
  private final Dispatcher      dispatcher;
  private final SessionTracker  sessionTracker;
  private final ActivityTracker activityTracker;
  private final Tracker         counterTracker;
  private final Tracker         valueTracker;
  private final Tracker         deviceTracker;
  private final Tracker         flagTracker;
  private final Tracker         keyTracker;

  /**
   * Each enable or disable call replaces the whole array rather than adding to it.
   */
  private Feature[] enabledFeatures;
  private Feature[] disabledFeatures;

  private
  Analytics(Application application, String sharedPreferencesName)
  {
    this.context = application;
    this.activityTracker = new ActivityTracker();
    // Registered once per process, since the constructor runs only inside the guarded first init.
    application.registerActivityLifecycleCallbacks(this.activityTracker);

    SystemInfoProvider systemInfoProvider = new SystemInfoProvider(application);
    this.dispatcher = new DefaultDispatcher(systemInfoProvider);

    DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(application);
    SharedPreferences  sharedPreferences  = application.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    // All six storage wrappers share this one preferences file, so their keys live in the same
    // namespace.
    this.sessionTracker = new DefaultSessionTracker(new SharedPreferencesStorage(sharedPreferences), deviceInfoProvider);
    this.counterTracker = new CounterTracker(new SharedPreferencesStorage(sharedPreferences));
    this.valueTracker = new ValueTracker(new SharedPreferencesStorage(sharedPreferences));
    this.deviceTracker = new DeviceTracker(new SharedPreferencesStorage(sharedPreferences), deviceInfoProvider);
    this.flagTracker = new FlagTracker(new SharedPreferencesStorage(sharedPreferences), deviceInfoProvider);
    this.keyTracker = new KeyTracker(new SharedPreferencesStorage(sharedPreferences));
  }

  /**
   * Returns the logger currently set for the library.
   *
   * @return The current logger.
   */
  public static Logger getLogger()
  {
    return Analytics.logger;
  }

  public static Analytics
  init(Application application)
  {
    // Delegates with a fixed default preferences name, which only matters if this is the first
    // init call.
    return Analytics.init(application, "AMPLIFY_SHARED_PREFERENCES_NAME");
  }

  public static Analytics
  init(Application application, String sharedPreferencesName)
  {
    synchronized (Analytics.class)
    {
      // A later call with another application or name is ignored here and gets the existing
      // instance.
      if (Analytics.instance == null)
      {
        Analytics.instance = new Analytics(application, sharedPreferencesName);
      }
    }

    return Analytics.instance;
  }

  public Analytics
  addListener(Listener listener)
  {
    this.dispatcher.addListener(listener);
    return this;
  }

  public Analytics
  disable(Feature ... features)
  {
    this.disabledFeatures = features;
    return this;
  }

  public Analytics
  setSessionTimeout(int sessionTimeout)
  {
    this.sessionTracker.setSessionTimeout(sessionTimeout);
    return this;
  }

  public Analytics
  setMaxEvents(int maxEvents)
  {
    this.sessionTracker.setMaxEvents(maxEvents);
    return this;
  }

  public Analytics
  setBatchSize(int batchSize)
  {
    this.sessionTracker.setBatchSize(batchSize);
    return this;
  }

  public Analytics
  enable(Feature ... features)
  {
    this.enabledFeatures = features;
    return this;
  }
}
