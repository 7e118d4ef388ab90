/*
 * STAND-IN LAUNCHER: starts the stand-in servers together and joins them as the real ones work
 * together: the app's backend (BackendServer, port 18089), the identity SDK's server
 * (IdentityServer, 18090; the backend makes each identity session the app asks for there), the
 * keyless middleware (MiddlewareServer, 18091; the backend's quickstart sessions and virtual keys
 * come from it, for the stand-in cars kept here, one per keyless box the backend names) and the
 * CalleBex OTA keys API (OtaKeysServer, 18092). Ports: the system properties obrinor.backend.port,
 * obrinor.identity.port, obrinor.keyless.port and callebex.api.port, else the app's settings.
 *
 * Start all from the repository root:
 *   mvn -q -B -o test-compile exec:java -Dexec.mainClass=uk.co.obrinor.stubs.StandIns -Dexec.classpathScope=test
 * Tests: StandIns.startAll() / stopAll(), or startAll(0, 0, 0, 0) for free ports.
 */
package uk.co.obrinor.stubs;

import com.callebex.stubs.OtaKeysServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import uk.co.obrinor.stubs.backend.BackendServer;
import uk.co.obrinor.stubs.identity.IdentityServer;
import uk.co.obrinor.stubs.keyless.MiddlewareServer;
import uk.co.obrinor.stubs.keyless.StandInCar;

public final class StandIns {

    /** The module type of the stand-in boxes (their vehicle data is read the RABBIT way). */
    static final String BOX_MODULE_TYPE = "RABBIT";

    private static StandIns running;

    public final BackendServer backend;
    public final IdentityServer identity;
    public final MiddlewareServer keyless;
    public final OtaKeysServer ota;
    private final Map<String, StandInCar> cars = new HashMap<>();

    private StandIns(BackendServer backend, IdentityServer identity, MiddlewareServer keyless, OtaKeysServer ota) {
        this.backend = backend;
        this.identity = identity;
        this.keyless = keyless;
        this.ota = ota;
    }

    /** Starts all on their setting ports. */
    public static StandIns startAll() throws IOException, GeneralSecurityException {
        return startAll(Integer.getInteger("obrinor.backend.port", BackendServer.DEFAULT_PORT),
                Integer.getInteger("obrinor.identity.port", IdentityServer.DEFAULT_PORT),
                Integer.getInteger("obrinor.keyless.port", MiddlewareServer.DEFAULT_PORT),
                Integer.getInteger("callebex.api.port", OtaKeysServer.DEFAULT_PORT));
    }

    /** Starts all on these ports (0 picks a free one) and joins them. */
    public static synchronized StandIns startAll(int backendPort, int identityPort, int keylessPort, int otaPort)
            throws IOException, GeneralSecurityException {
        stopAll();
        MiddlewareServer middleware = new MiddlewareServer(MiddlewareServer.rootKey(
                Paths.get("stubs/data/keyless-middleware-root-key.txt"), Paths.get("src/main/assets/kaas/middleware_public_key.txt")));
        middleware.start(keylessPort);
        StandIns all = new StandIns(BackendServer.start(backendPort), IdentityServer.start(identityPort), middleware,
                OtaKeysServer.start(otaPort));
        all.backend.useIdentityServer(all.identity);
        all.backend.useKeylessMiddleware(all.new Middleware());
        running = all;
        return all;
    }

    public static synchronized void stopAll() {
        if (running != null) running.keyless.stop();
        running = null;
        BackendServer.stop();
        IdentityServer.stop();
        OtaKeysServer.stop();
    }

    public static synchronized StandIns current() {
        return running;
    }

    /**
     * The stand-in car in the keyless box with this device id (the backend's tracker device_id),
     * whose box the middleware then knows.
     */
    public synchronized StandInCar car(String boxDeviceId) {
        return cars.computeIfAbsent(boxDeviceId, id -> {
            try {
                StandInCar car = new StandInCar(0);
                keyless.addBox(id, car.sharedDevicePublicKey(), bluetoothName(id), BOX_MODULE_TYPE);
                return car;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The Bluetooth name a box advertises: ACCM and 16 characters of its device id's digest. */
    public static String bluetoothName(String boxDeviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(boxDeviceId.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder("ACCM");
            for (int i = 0; i < 8; i++) name.append(String.format("%02x", digest[i]));
            return name.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's keyless middleware: the middleware stand-in, with the boxes of the cars here. */
    private final class Middleware implements BackendServer.KeylessMiddleware {
        @Override
        public String openSession(String sessionRequestToken) {
            return keyless.openSession(sessionRequestToken, "localhost:" + keyless.port() + "/");
        }

        @Override
        public String issueKey(String sessionResponseToken, String boxDeviceId, Instant from, Instant to) {
            JsonObject token = new Gson().fromJson(new String(Base64.getDecoder().decode(sessionResponseToken.split("\\$")[1]),
                    StandardCharsets.UTF_8), JsonObject.class);
            String apiKey = token.getAsJsonObject("clearTextMessage").get("apiKey").getAsString();
            try {
                return keyless.issueVirtualKey(apiKey, boxDeviceId, car(boxDeviceId).sharedDevicePublicKey(),
                        bluetoothName(boxDeviceId), BOX_MODULE_TYPE, from, to);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandIns all = startAll();
        System.out.println("Backend stand-in on " + all.backend.baseUrl());
        System.out.println("Identity server stand-in on http://localhost:" + all.identity.port() + "/");
        System.out.println("Keyless middleware stand-in on https://localhost:" + all.keyless.port() + "/");
        System.out.println("CalleBex OTA keys API stand-in on " + all.ota.baseUrl());
    }
}
