package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonObject;

/** For tests: what the running backend stand-in holds for a car (fields its answers leave out), as a copy. */
public final class OwnerCarsPeek {
  private OwnerCarsPeek() {}

  public static JsonObject vehicle(long id) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      return state.vehicle(id).deepCopy();
    }
  }
}
