package uk.co.obrinor.ui.ownerBookings;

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

import uk.co.obrinor.AppController;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.repositories.AuthRepositoryImpl;

/** The other side of the owner's bookings: the seeded driver, talking to the backend stand-in as the driver's app would. */
final class Driver {

  private final String auth;

  Driver(String email, String password) {
    HiyaAccessTokenModel token = new AuthRepositoryImpl(AppController.getApiService())
        .getHiyaAccessToken(email, password).blockingGet();
    auth = token.getTokenType() + " " + token.getAccessToken();
  }

  static Driver dana() {
    return new Driver("dana.driver@example.com", "DrivePass1!");
  }

  /** Requests the car from start to end (ms) with a first message; returns the booking's ref. */
  String request(long vehicleId, long startMs, long endMs) throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("vehicle_id", vehicleId);
    body.addProperty("start_at", Instant.ofEpochMilli(startMs).atOffset(ZoneOffset.UTC).toString());
    body.addProperty("end_at", Instant.ofEpochMilli(endMs).atOffset(ZoneOffset.UTC).toString());
    body.addProperty("message", "Hello, may I have your car?");
    return call("POST", "api/v1/bookings", body).getAsJsonObject("result").get("ref").getAsString();
  }

  /** Picks the car up (or returns it) with a photo of its front. */
  void handOver(String ref, boolean pickup, int miles) throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("miles", miles);
    body.addProperty("fuel", 80);
    JsonObject image = new JsonObject();
    image.addProperty("type", "front");
    image.addProperty("data", Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3}));
    JsonArray images = new JsonArray();
    images.add(image);
    body.add("images", images);
    call("POST", "api/v1/bookings/" + ref + "/agreement/" + (pickup ? "pickup" : "dropoff"), body);
  }

  int state(String ref) throws Exception {
    return call("GET", "api/v1/bookings/" + ref, null).getAsJsonObject("result").get("state").getAsInt();
  }

  /** The texts of the booking's message thread, as the driver reads them. */
  String messages(long threadId) throws Exception {
    return call("GET", "api/v1/message_threads/" + threadId, null).toString();
  }

  JsonElement get(String path) throws Exception {
    return call("GET", path, null).get("result");
  }

  private JsonObject call(String method, String path, JsonObject body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18089/" + path).openConnection();
    c.setRequestMethod(method);
    c.setRequestProperty("Authorization", auth);
    c.setRequestProperty("Accept", "application/json");
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    int code = c.getResponseCode();
    try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + text);
      return JsonParser.parseString(text).getAsJsonObject();
    }
  }
}
