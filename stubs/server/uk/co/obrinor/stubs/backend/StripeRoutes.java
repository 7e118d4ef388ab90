/*
 * STAND-IN: the part of the payment provider's (Stripe's) API that the app's Stripe SDK stand-in
 * (stubs/lib/com/stripe/android) reaches, served by the backend stand-in because the payments it
 * takes are the backend's: POST stripe/v1/payment_intents/{id}/confirm confirms a payment intent
 * with its client secret and the app's publishable key. An intent waiting for the cardholder's
 * authentication (3-D Secure) succeeds when the authentication screen reported the cardholder's
 * approval, else it fails (requires_payment_method); a succeeded payment then settles the booking
 * or fee it was for, as the provider's notice to the backend would.
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonObject;

import static uk.co.obrinor.stubs.backend.BackendServer.ApiError;
import static uk.co.obrinor.stubs.backend.BackendState.bool;
import static uk.co.obrinor.stubs.backend.BackendState.str;

final class StripeRoutes {

    private final BackendState s;

    StripeRoutes(BackendState s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.route("POST", "stripe/v1/payment_intents/{id}/confirm", false, this::confirm);
    }

    private Object confirm(BackendServer.Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer pk_")) throw new ApiError(401, "Invalid API Key provided.");
        JsonObject body = r.json();
        JsonObject pi = s.paymentIntents.get(r.path("id"));
        if (pi == null || !str(pi, "client_secret").equals(str(body, "client_secret"))) {
            throw new ApiError(404, "No such payment_intent: " + r.path("id"));
        }
        if ("requires_action".equals(str(pi, "status"))) {
            pi.addProperty("status", bool(body, "authenticated") ? "succeeded" : "requires_payment_method");
            if ("succeeded".equals(str(pi, "status"))) s.paymentSucceeded(pi);
        } else if ("requires_payment_method".equals(str(pi, "status"))) {
            throw new ApiError(400, "This PaymentIntent's authentication failed; it needs a new payment method.");
        }
        JsonObject o = new JsonObject();
        o.add("id", pi.get("id"));
        o.add("client_secret", pi.get("client_secret"));
        o.add("status", pi.get("status"));
        o.add("amount", pi.get("amount"));
        return o;
    }
}
