package transfer;

import Ud.c_2;
import Wc.e_2;
import app.sprot.SprotTransport;
import connection.Connection;
import operation.RequestFactory;

/**
 * Builds a new TransferService on each get(). No instance is cached here.
 */
public final class TransferServiceFactory implements e_2 {
  private final c_2 eventSourceProvider;
  private final c_2 connectionProvider;
  private final c_2 requestFactoryProvider;

  public TransferServiceFactory(c_2 eventSourceProvider,
                                c_2 connectionProvider,
                                c_2 requestFactoryProvider) {
    this.eventSourceProvider = eventSourceProvider;
    this.connectionProvider = connectionProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static TransferServiceFactory of(c_2 eventSourceProvider,
                                          c_2 connectionProvider,
                                          c_2 requestFactoryProvider) {
    return new TransferServiceFactory(eventSourceProvider, connectionProvider, requestFactoryProvider);
  }

  /**
   * Each call creates a service that subscribes to read-notify events in its constructor.
   */
  public static TransferService create(SprotTransport eventSource,
                                       Connection connection,
                                       RequestFactory requestFactory) {
    return new TransferService(eventSource, connection, requestFactory);
  }

  @Override
  public TransferService get() {
    // Values are fetched from the providers on every call. Repeated calls add one notification
    // subscription per service.
    return create(
      (SprotTransport) this.eventSourceProvider.get(),
      (Connection) this.connectionProvider.get(),
      (RequestFactory) this.requestFactoryProvider.get());
  }
}
