package app.sprot;

import W9.M_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SprotClientProvider implements Wc.e_2<SprotClient> {
  private final Ud.c_2<M_2> connectionProvider;

  private final Ud.c_2<Integer> mtuProvider;

  public SprotClientProvider(Ud.c_2<M_2> connectionProvider,
      Ud.c_2<Integer> mtuProvider) {
    this.connectionProvider = connectionProvider;
    this.mtuProvider = mtuProvider;
  }

  @Override
  public SprotClient get() {
    return create(connectionProvider.get(), mtuProvider.get());
  }

  public static SprotClientProvider of(Ud.c_2<M_2> connectionProvider,
      Ud.c_2<Integer> mtuProvider) {
    return new SprotClientProvider(connectionProvider, mtuProvider);
  }

  public static SprotClient create(M_2 connection, int mtu) {
    return new SprotClient(connection, mtu);
  }
}
