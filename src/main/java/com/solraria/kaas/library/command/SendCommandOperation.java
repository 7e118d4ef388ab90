/*
 * Sends one VehicleCommand to the vehicle of the selected virtual key and times the send. After
 * the params cast and open-session check, VehicleProvider supplies the selected key and
 * StateFunctions.forStore processes it against the StateStore. SendCommandTransformer then picks
 * the TLS step for the key's module type and runs it with the timeout and a one-byte payload. The
 * transformer reads this class's package-private fields, which is why they are not private.
 */
package com.solraria.kaas.library.command;

import app.ble.BleUtils;
import app.ble.StateStore;
import app.status.CommandResult;
import app.status.VehicleCommand;

import session.SdkSession;

import vehicle.VehicleProvider;

import ecu.EcuCommandSource;

import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.logging.Plop;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Single;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

import functions.StateFunctions;

public class SendCommandOperation extends BaseOperation {

  final StateStore bluetoothManager;
  final SecurityController securityController;
  private final SdkSession sdkSession;
  private final VehicleProvider vehicleProvider;
  final EcuCommandSource ecuCommandSource;

  public SendCommandOperation(OperationSession context,
      OperationScheduler scheduler, SdkSession sdkSession, VehicleProvider vehicleProvider,
      SecurityController securityController,
      StateStore bluetoothManager, EcuCommandSource ecuCommandSource) {
    super(context, scheduler);
    this.sdkSession = sdkSession;
    this.vehicleProvider = vehicleProvider;
    this.securityController = securityController;
    this.bluetoothManager = bluetoothManager;
    this.ecuCommandSource = ecuCommandSource;
  }

  @Override
  protected final String operationName() {
    return "SendCommand";
  }

  @Override
  protected final Single<CommandResult> execute(final Object input) {
    // The cast comes before the session check, so a wrong params type throws ClassCastException
    // even when the session is closed.
    final SendCommandParams params = (SendCommandParams) input;
    if (!sdkSession.hasState(SdkSession.State.SESSION_OPEN)) {
      return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    // Made per execute call and set when the chain is subscribed. The logged duration therefore
    // covers key lookup, the state step and the send, from subscription to success; a failure logs
    // no timing.
    AtomicReference<DateTime> start = new AtomicReference<>();
    return vehicleProvider
        .getSelectedVirtualKey()
        .flatMap(StateFunctions.forStore(bluetoothManager))
        .flatMap(new SendCommandTransformer(this, params.timeout, new byte[] {params.command.getCode()}))
        .doOnSubscribe(disposable -> start.set(new DateTime()))
        .doOnSuccess(result -> Plop.d("[SPEED] [SEND COMMAND] [%s]", BleUtils.formatDuration(start.get(),
            new DateTime())));
  }

  public static final class SendCommandParams {

    /**
     * Passed unchanged to the chosen TlsStep's execute.
     */
    private final int timeout;
    private final VehicleCommand command;

    private SendCommandParams(final VehicleCommand command, final int timeout) {
      this.command = command;
      this.timeout = timeout;
    }

    /**
     * Convert parameters into a SendCommandParams object.
     *
     * @param command a {@link VehicleCommand} to be send to vehicle
     * @param timeout the timeout for waiting for send command
     * @return a new object with Send Command parameters.
     */
    public static SendCommandParams of(final VehicleCommand command, final int timeout) {
      return new SendCommandParams(command, timeout);
    }

    @Override
    public final String toString() {
      // Used by BaseOperation's logs; a null command would throw here while the log text is being
      // built.
      return "Params{" +
          "timeout=" + timeout +
          ", command=" + command.toString() +
          '}';
    }
  }
}
