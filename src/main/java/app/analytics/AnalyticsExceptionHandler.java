/*
 * Uncaught-exception hook that flushes the session tracker before passing the exception on to the
 * handler it wraps.
 */
package app.analytics;

import app.tracking.SessionTracker;

public final class AnalyticsExceptionHandler implements Thread.UncaughtExceptionHandler
{
  private final Thread.UncaughtExceptionHandler defaultHandler;
  private final SessionTracker                  sessionTracker;

  public
  AnalyticsExceptionHandler(SessionTracker sessionTracker, Thread.UncaughtExceptionHandler defaultHandler)
  {
    this.sessionTracker = sessionTracker;
    this.defaultHandler = defaultHandler;
  }

  @Override
  public void
  uncaughtException(Thread t, Throwable e)
  {
    this.sessionTracker.flush();
 
    // With a null previous handler, the exception stops here after the flush.
    if (this.defaultHandler != null)
    {
      this.defaultHandler.uncaughtException(t, e);
    }
  }
}
