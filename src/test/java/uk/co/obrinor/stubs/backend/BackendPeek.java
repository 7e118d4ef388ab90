package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonObject;

/** For tests: what the running backend stand-in holds for a member or a car (fields its answers leave out), as a copy. */
public final class BackendPeek {
  private BackendPeek() {}

  public static JsonObject user(String email) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      JsonObject u = state.userByEmail(email);
      return u == null ? null : u.deepCopy();
    }
  }

  /** The fee payment's outcome, as the payment platform reports it to the backend. */
  public static void feePaid(String email) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      JsonObject u = state.userByEmail(email);
      u.addProperty("verification_fee_paid", true);
    }
  }

  /** The member finished signing up: the e-mail's link opened and a mobile number given. */
  public static void signedUp(String email, String phone) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      JsonObject u = state.userByEmail(email);
      u.addProperty("email_verified", true);
      u.addProperty("phone_number", phone);
    }
  }

  /** The id of the member's latest identity session (the one the backend made at the identity server). */
  public static String identitySessionId(String email) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      long id = state.userByEmail(email).get("id").getAsLong();
      return state.identitySessions.values().stream().filter(x -> x.get("user_id").getAsLong() == id)
          .max(java.util.Comparator.comparingLong(x -> x.get("created_ms").getAsLong()))
          .map(x -> x.get("session_id").getAsString()).orElse(null);
    }
  }

  public static JsonObject vehicle(long id) {
    BackendState state = BackendServer.current().state;
    synchronized (state) {
      return state.vehicle(id).deepCopy();
    }
  }
}
