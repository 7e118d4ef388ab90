/*
 * Contract for a TLS step: a key, a timeout and bytes go in, and a Single result comes out.
 */
package app.tls;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

public interface TlsStep {

  Single execute(final VirtualKeyPrivate vkp, final int timeout, final byte[] bytes);
}
