/*
 * Runs one TLS exchange that yields a CommandResult. writeAndAwait pairs the controller's write
 * result with an incoming packet whose leading byte equals bytes[0], and Response.status() turns
 * that pair into the result. When the first result is not successful, onFirstResult tries to
 * resolve the key's transport and open a channel, and continueWith then runs writeAndAwait again.
 * That second result is passed out unchanged, because continueWith never routes back through
 * onFirstResult. The lambdas cast each argument to its concrete type.
 */
package app.tls;

import app.status.CommandResult;

import app.channel.ChannelProvider;
import app.channel.ErrorCode;

import app.ble.StateStore;
import app.resolver.TransportResolver;
import app.transport.Transport;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.UnencryptedData;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import sd.A_2;
import sd.E_2;
import sd.i_2;

/**
 * TLS step that writes the data and waits for the response that echoes its first byte. If the
 * result is not successful, it opens a channel for the key's transport and writes once more.
 */
public final class TlsHandshakeAlt implements TlsStep {

  // Status bytes of a successful response.
  private static final byte[] SUCCESS_PREFIX = {
      0x00,
      (byte)0x90
  };

  private final StateStore      stateStore;
  private final SecurityController controller;
  private final ChannelProvider    provider;

  public
  TlsHandshakeAlt(final SecurityController controller, final ChannelProvider provider, final StateStore stateStore)

  {
    this.controller = controller;
    this.provider = provider;
    this.stateStore = stateStore;
  }

  @Override
  public final A_2 execute(final VirtualKeyPrivate vkp, final int timeout, final byte[] bytes) {
    return this
        .writeAndAwait(timeout, bytes)
        .x(status -> this.onFirstResult(vkp, timeout, bytes, (CommandResult) status));
  }

  private E_2 onFirstResult(final VirtualKeyPrivate vkp, final int timeout, final byte[] bytes,
      final CommandResult commandResult) {
    // A successful first result is wrapped and returned without resolving a transport or writing
    // again.
    if (commandResult.isSuccessful()) {
      return A_2.F(commandResult);
    }
    final Transport transport = TransportResolver.resolve(this.stateStore, vkp);
    final A_2 ec =
        transport != null ? this.provider.open(transport, vkp) : A_2.F(ErrorCode.UNKNOWN_ERROR);
    return ec.x(error -> this.continueWith(timeout, bytes, (ErrorCode) error));
  }

  private E_2 continueWith(final int timeout, final byte[] bytes, final ErrorCode errorCode) {
    // The error code is not checked; the write is simply repeated.
    return this.writeAndAwait(timeout, bytes);
  }

  private A_2 writeAndAwait(final int timeout, final byte[] bytes) {
    // Pairs the write result with the first received data that echoes the command byte.
    final A_2 writeDataSingle = this.controller.tlsWriteData(bytes);
    final i_2 tlsDataReceived = this.controller.tlsDataReceived();
    // Read before anything is built, so an empty array throws ArrayIndexOutOfBoundsException from
    // this method itself.
    final byte firstByte = bytes[0];
    // The predicate reads data[0], so an empty packet throws inside it; timeout is the value given
    // to execute, in seconds.
    final A_2 readDataSingle = tlsDataReceived.I(data -> TlsHandshakeAlt.matchesFirstByte(firstByte, (UnencryptedData) data))
        .u0(timeout, TimeUnit.SECONDS)
        .J();
    return A_2.d0(
        writeDataSingle,
        readDataSingle,
        (result, data) -> TlsHandshakeAlt.toResponse((SecurityController.OperationResult) result, (UnencryptedData) data))
        .G(response -> ((Response) response).status());

  }

  private static boolean matchesFirstByte(final byte firstByte, final UnencryptedData unencryptedData) {

    return firstByte == unencryptedData.getData()[0];
  }

  private static Response toResponse(final SecurityController.OperationResult first, final UnencryptedData second) {
    return new Response(first, second);
  }

  static final class Response {

    private final SecurityController.OperationResult result;
    private final UnencryptedData     data;

    Response(final SecurityController.OperationResult result, final UnencryptedData data) {
      this.result = result;
      this.data = data;
    }

    final CommandResult status() {
      // Takes bytes 1 and 2 of the reply. copyOfRange pads with zero past the end, so a one-byte
      // reply gives {0x00, 0x00} and never matches.
      final byte[] outputData = Arrays.copyOfRange(this.data.getData(), 1, 3);
      // A matching reply after a failed write falls through to the code checks below.
      if (this.result.isSuccessful() && Arrays.equals(
          outputData,
          TlsHandshakeAlt.SUCCESS_PREFIX)) {
        return CommandResult.SUCCESSFUL;
      }
      else if (this.data.getData().length > 3) {
        // Example: the reply {cmd, 0x01, 0x02, 0x05} maps to CommandResult.fromCode(0x05), while a
        // three-byte failing reply gives ERROR_UNKNOWN.
        return CommandResult.fromCode(this.data.getData()[3]);
      }
      else {
        return CommandResult.ERROR_UNKNOWN;
      }
    }
  }
}
