/*
 * Supplies TransferService instances to dependency injection. It draws an event source, a
 * connection and a request factory from three providers. get() reads each provider again and
 * builds a new TransferService on every call, so each call also starts a new notification
 * subscription. The static create() builds the same service directly from concrete arguments.
 */
package transfer;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.sprot.SprotTransport;
import connection.Connection;
import operation.RequestFactory;

public final class TransferServiceFactory implements Factory {
  private final Provider eventSourceProvider;
  private final Provider connectionProvider;
  private final Provider requestFactoryProvider;

  public TransferServiceFactory(Provider eventSourceProvider,
                                Provider connectionProvider,
                                Provider requestFactoryProvider) {
    this.eventSourceProvider = eventSourceProvider;
    this.connectionProvider = connectionProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * Static alternative to the constructor that takes the same three providers.
   */
  public static TransferServiceFactory of(Provider eventSourceProvider,
                                          Provider connectionProvider,
                                          Provider requestFactoryProvider) {
    return new TransferServiceFactory(eventSourceProvider, connectionProvider, requestFactoryProvider);
  }

  public static TransferService create(SprotTransport eventSource,
                                       Connection connection,
                                       RequestFactory requestFactory) {
    return new TransferService(eventSource, connection, requestFactory);
  }

  @Override
  public TransferService get() {
    // The casts assume the providers yield a SprotTransport, a Connection and a RequestFactory in
    // that order. Any other type fails with a ClassCastException.
    return create(
      (SprotTransport) this.eventSourceProvider.get(),
      (Connection) this.connectionProvider.get(),
      (RequestFactory) this.requestFactoryProvider.get());
  }
}
