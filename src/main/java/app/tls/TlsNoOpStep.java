package app.tls;

import app.status.CommandResult;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

/**
 * Common implementation for TLS steps which perform no operation and immediately return success.
 */
public final class TlsNoOpStep implements TlsStep {

  @Override
  public final Single execute(final VirtualKeyPrivate vkp, final int timeout, final byte[] bytes) {
    // Ignores every argument, null or empty bytes included, and writes nothing.
    return Single.just(CommandResult.SUCCESSFUL);
  }
}
