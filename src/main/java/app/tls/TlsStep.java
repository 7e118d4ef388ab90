package app.tls;

import com.solraria.kaas.core.VirtualKeyPrivate;

import sd.A_2;

public interface TlsStep {

  /**
   * Implementations read the int as a timeout; TlsHandshake counts it in seconds.
   */
  A_2 execute(final VirtualKeyPrivate vkp, final int i, final byte[] bytes);
}
