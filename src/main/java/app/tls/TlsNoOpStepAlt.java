package app.tls;

import app.status.CommandResult;

import com.solraria.kaas.core.VirtualKeyPrivate;

import sd.A_2;

/**
 * Common implementation for TLS steps which perform no operation and immediately return success.
 */
public final class TlsNoOpStepAlt implements TlsStep {

  @Override
  public final A_2 execute(final VirtualKeyPrivate vkp, final int timeout, final byte[] bytes) {
    // Ignores every argument, null or empty bytes included, and writes nothing.
    return A_2.F(CommandResult.SUCCESSFUL);
  }
}
