package uk.co.obrinor.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.function.Supplier;

import io.reactivex.schedulers.Schedulers;
import uk.co.obrinor.AppController;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.stubs.backend.BackendServer;

/**
 * The screen tests' calls to the backend stand-in as a member's app makes them: as the user logged in on this
 * phone (to read what the screens saved), or as another member on their own phone (the other side of a booking).
 */
public final class BackendCalls {

  private final Supplier<String> authorization;

  private BackendCalls(Supplier<String> authorization) {
    this.authorization = authorization;
  }

  /** As the user logged in on this phone, with the token the app holds at each call. */
  public static BackendCalls asLoggedInUser() {
    return new BackendCalls(() -> AppController.getInstance().getTokenType() + " " + AppController.getInstance().getAccessToken());
  }

  /** As this member, logged in on their own phone. */
  public static BackendCalls as(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet();
    String header = token.getTokenType() + " " + token.getAccessToken();
    return new BackendCalls(() -> header);
  }

  /** The seeded driver. */
  public static BackendCalls dana() {
    return as("dana.driver@example.com", "DrivePass1!");
  }

  /** The "result" of the backend's answer to a GET. */
  public JsonElement get(String path) {
    return call("GET", path, null).get("result");
  }

  public JsonObject result(String path) {
    return get(path).getAsJsonObject();
  }

  /** Requests the car from start to end (ms) with a first message; returns the booking's ref. */
  public String request(long vehicleId, long startMs, long endMs) {
    JsonObject body = new JsonObject();
    body.addProperty("vehicle_id", vehicleId);
    body.addProperty("start_at", Instant.ofEpochMilli(startMs).atOffset(ZoneOffset.UTC).toString());
    body.addProperty("end_at", Instant.ofEpochMilli(endMs).atOffset(ZoneOffset.UTC).toString());
    body.addProperty("message", "Hello, may I have your car?");
    return call("POST", "api/v1/bookings", body.toString()).getAsJsonObject("result").get("ref").getAsString();
  }

  /** Picks the car up (or returns it) with a photo of its front. */
  public void handOver(String ref, boolean pickup, int miles) {
    JsonObject body = new JsonObject();
    body.addProperty("miles", miles);
    body.addProperty("fuel", 80);
    JsonObject image = new JsonObject();
    image.addProperty("type", "front");
    image.addProperty("data", Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3}));
    JsonArray images = new JsonArray();
    images.add(image);
    body.add("images", images);
    call("POST", "api/v1/bookings/" + ref + "/agreement/" + (pickup ? "pickup" : "dropoff"), body.toString());
  }

  public int state(String ref) {
    return result("api/v1/bookings/" + ref).get("state").getAsInt();
  }

  /** The texts of the booking's message thread, as the member reads them. */
  public String messages(long threadId) {
    return call("GET", "api/v1/message_threads/" + threadId, null).toString();
  }

  /** The backend's answer to a call; a refusal fails. */
  public JsonObject call(String method, String path, String jsonBody) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.current().baseUrl() + path).openConnection();
      c.setRequestMethod(method);
      c.setRequestProperty("Authorization", authorization.get());
      c.setRequestProperty("Accept", "application/json");
      if (jsonBody != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
          out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
        }
      }
      int code = c.getResponseCode();
      try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (code >= 400) throw new AssertionError(method + " " + path + " -> " + code + " " + text);
        return JsonParser.parseString(text).getAsJsonObject();
      }
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
