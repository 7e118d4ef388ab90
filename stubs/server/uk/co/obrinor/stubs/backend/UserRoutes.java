/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the account endpoints of the app's
 * backend: oauth/token, api/v1/user/..., api/v1/push/token, api/v1/notifications, and the image
 * files the replies link to.
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

import static uk.co.obrinor.stubs.backend.BackendServer.ApiError;
import static uk.co.obrinor.stubs.backend.BackendServer.Raw;
import static uk.co.obrinor.stubs.backend.BackendServer.done;
import static uk.co.obrinor.stubs.backend.BackendServer.invalid;
import static uk.co.obrinor.stubs.backend.BackendServer.ok;
import static uk.co.obrinor.stubs.backend.BackendState.arr;
import static uk.co.obrinor.stubs.backend.BackendState.bool;
import static uk.co.obrinor.stubs.backend.BackendState.lng;
import static uk.co.obrinor.stubs.backend.BackendState.obj;
import static uk.co.obrinor.stubs.backend.BackendState.required;
import static uk.co.obrinor.stubs.backend.BackendState.str;

final class UserRoutes {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final BackendState s;

    UserRoutes(BackendState s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.route("POST", "oauth/token", false, this::token);
        server.route("POST", "api/v1/user", false, this::createAccount);
        server.route("POST", "api/v1/user/availability", false, r -> {
            String email = required(r.json(), "email");
            JsonObject o = new JsonObject();
            o.addProperty("available", s.userByEmail(email) == null);
            return ok(o);
        });
        server.route("POST", "api/v1/user/password", false, this::resetPassword);
        server.route("GET", "verify-email/{token}", false, this::verifyEmail);
        server.route("GET", "api/v1/user/occupations", false, r -> ok(arr(s.seed, "occupations").deepCopy()));
        server.route("GET", "images/{id}", false, r -> {
            byte[] bytes = s.images.get(r.pathLong("id"));
            if (bytes == null) throw BackendServer.notFound("Image");
            return new Raw(200, BackendState.guessImageType(bytes), bytes);
        });

        server.route("GET", "api/v1/user", true, r -> ok(s.userJson(r.user)));
        server.route("PUT", "api/v1/user", true, this::updateAccount);
        server.route("GET", "api/v1/user/licenceCountries", true, r -> ok(obj(s.seed, "licence_countries")));
        server.route("POST", "api/v1/user/emailVerification", true, this::resendVerification);
        server.route("POST", "api/v1/user/intent", true, r -> {
            JsonObject b = r.json();
            required(b, "for");
            JsonObject intents = obj(r.user, "intents");
            if (intents == null) r.user.add("intents", intents = new JsonObject());
            intents.add(str(b, "for"), b.get("value"));
            return done();
        });
        server.route("POST", "api/v1/user/consent", true, r -> {
            String what = required(r.json(), "for");
            JsonArray consents = arr(r.user, "consents");
            r.user.add("consents", consents);
            consents.add(what);
            if (what.toLowerCase(Locale.UK).contains("driver") || what.toLowerCase(Locale.UK).contains("dvla")) {
                verification(r.user).addProperty("drivercheck_consent", true);
            }
            return done();
        });
        server.route("POST", "api/v1/user/documents", true, this::addDocuments);
        server.route("POST", "api/v1/user/lookup", true, r -> {
            JsonObject other = s.userByEmail(required(r.json(), "email"));
            if (other == null || lng(other, "id") == r.userId()) throw BackendServer.notFound("Member");
            return ok(s.publicUserJson(other));
        });
        server.route("POST", "api/v1/user/verificationFee", true, this::verificationFee);
        server.route("GET", "api/v1/user/yotiSession", true, this::identitySession);
        server.route("GET", "api/v1/user/yotiSession/{sessionId}", true, this::identitySessionResult);
        // A guest reads the profile of a live car's owner too (the listing's owner): no token, so no user.
        server.route("GET", "api/v1/user/{userId}", false, r -> {
            JsonObject o = s.publicUserJson(s.user(r.pathLong("userId")));
            if (s.userForAuthorization(r.header("Authorization")) == null && o.get("live_cars_count").getAsInt() == 0) throw BackendServer.notFound("User");
            return ok(o);
        });
        server.route("GET", "api/v1/user/{userId}/vehicles", true, r -> {
            long owner = r.pathLong("userId");
            s.user(owner);
            JsonArray out = new JsonArray();
            for (JsonObject v : s.vehiclesOf(owner)) {
                // Others see the owner's live cars only.
                if (owner == r.userId() || s.isLive(v)) out.add(s.vehicleJson(v));
            }
            return ok(out);
        });
        server.route("GET", "api/v1/user/{userId}/ratings", true, r -> {
            long id = r.pathLong("userId");
            s.user(id);
            JsonArray out = new JsonArray();
            for (JsonObject rev : s.reviews) {
                if (lng(rev, "for_user_id") != null && lng(rev, "for_user_id") == id) out.add(reviewJson(rev));
            }
            return ok(out);
        });

        server.route("POST", "api/v1/push/token", true, r -> {
            String token = required(r.json(), "device_token");
            JsonArray tokens = arr(r.user, "device_tokens");
            r.user.add("device_tokens", tokens);
            for (JsonElement t : tokens) if (t.getAsString().equals(token)) return done();
            tokens.add(token);
            return done();
        });
        server.route("DELETE", "api/v1/push/token", true, r -> {
            String token = required(r.json(), "device_token");
            JsonArray tokens = arr(r.user, "device_tokens");
            JsonArray kept = new JsonArray();
            boolean found = false;
            for (JsonElement t : tokens) {
                if (t.getAsString().equals(token)) found = true;
                else kept.add(t);
            }
            if (!found) throw BackendServer.notFound("Device token");
            r.user.add("device_tokens", kept);
            return done();
        });
        server.route("GET", "api/v1/notifications", true, r -> ok(marketing(r.user)));
        server.route("POST", "api/v1/notifications", true, r -> {
            JsonObject m = obj(r.json(), "marketing");
            if (m == null) throw invalid("The marketing field is required.");
            JsonObject current = obj(r.user, "marketing");
            if (current == null) r.user.add("marketing", current = new JsonObject());
            for (String k : new String[]{"email", "sms", "push"}) {
                if (m.has(k) && !m.get(k).isJsonNull()) current.addProperty(k, bool(m, k));
            }
            JsonObject reply = ok(marketing(r.user));
            return reply;
        });
    }

    // ---------------------------------------------------------------------------------------

    /** OAuth2 password grant; the reply is the bare token model (HiyaAccessTokenModel). */
    private Object token(BackendServer.Req r) {
        JsonObject b = r.json();
        if (!"password".equals(str(b, "grant_type"))) {
            throw oauthError(400, "unsupported_grant_type", "The authorization grant type is not supported.");
        }
        JsonArray clients = arr(s.seed, "clients");
        // An empty clients list in the seed turns client authentication off: any client_id and
        // client_secret are accepted, unlike an OAuth2 server, which always checks the client.
        if (clients.size() > 0) {
            boolean known = false;
            for (JsonElement c : clients) {
                JsonObject co = c.getAsJsonObject();
                if (str(co, "id").equals(str(b, "client_id")) && str(co, "secret").equals(str(b, "client_secret"))) known = true;
            }
            if (!known) throw oauthError(401, "invalid_client", "Client authentication failed.");
        }
        JsonObject u = s.userByEmail(str(b, "username"));
        if (u == null || !str(u, "password").equals(str(b, "password"))) {
            // 401: LoginActivity shows its wrong-credentials text for it, and getErrorMessage
            // reads "message".
            throw oauthError(401, "invalid_credentials", "The user credentials were incorrect.");
        }
        return tokenJson(lng(u, "id"));
    }

    /** The token endpoint's errors: {error, message}, without the API envelope. */
    private static ApiError oauthError(int status, String code, String message) {
        return new ApiError(status, code) {
            @Override
            JsonObject body() {
                JsonObject o = new JsonObject();
                o.addProperty("error", code);
                o.addProperty("message", message);
                return o;
            }
        };
    }

    private JsonObject tokenJson(long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("access_token", s.issueToken(userId));
        o.addProperty("expires_in", 31536000);
        return o;
    }

    private Object createAccount(BackendServer.Req r) {
        JsonObject b = r.json();
        String email = required(b, "email").toLowerCase(Locale.UK);
        String password = required(b, "password");
        if (!EMAIL.matcher(email).matches()) throw invalid("The email must be a valid email address.");
        if (s.userByEmail(email) != null) throw invalid("The email has already been taken.");
        if (password.length() < 8) throw invalid("The password must be at least 8 characters.");
        long id = s.newId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("email_verified", false);
        u.addProperty("join_date", BackendState.formatDate(System.currentTimeMillis()));
        JsonObject consent = obj(b, "consent");
        if (consent != null) u.add("consent", consent);
        s.users.put(id, u);
        sendVerification(u);
        return ok(tokenJson(id));
    }

    /** Records a reset link for a known address; an unknown address is an error. */
    private Object resetPassword(BackendServer.Req r) {
        JsonObject u = s.userByEmail(required(r.json(), "email"));
        if (u == null) throw BackendServer.notFound("A member with that e-mail address");
        u.addProperty("password_reset_token", s.newToken());
        // Read as a plain String by the app (scalars converter): plain text.
        String text = "We have e-mailed your password reset link.";
        return new Raw(200, "text/plain", text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void sendVerification(JsonObject u) {
        String token = s.newToken();
        u.addProperty("email_verification_token", token);
        // The "e-mail": its link is logged, a test or a person opens it to verify the address.
        System.out.println("[backend stand-in] verify " + str(u, "email") + ": " + s.baseUrl + "verify-email/" + token);
    }

    private Object resendVerification(BackendServer.Req r) {
        if (bool(r.user, "email_verified")) throw invalid("Your e-mail address is already verified.");
        sendVerification(r.user);
        return done();
    }

    private Object verifyEmail(BackendServer.Req r) {
        String token = r.path("token");
        for (JsonObject u : s.users.values()) {
            if (token.equals(str(u, "email_verification_token"))) {
                u.addProperty("email_verified", true);
                u.remove("email_verification_token");
                return new Raw(200, "text/plain", "E-mail address verified.".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        throw BackendServer.notFound("Verification link");
    }

    private Object updateAccount(BackendServer.Req r) {
        JsonObject b = r.json();
        // Checked on a copy: a refused update keeps none of its fields.
        JsonObject u = r.user.deepCopy();
        for (String k : new String[]{"first_name", "last_name", "bio", "referral"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) u.addProperty(k, b.get(k).getAsString().trim());
        }
        if (has(b, "email")) {
            String email = b.get("email").getAsString().trim().toLowerCase(Locale.UK);
            if (!EMAIL.matcher(email).matches()) throw invalid("The email must be a valid email address.");
            JsonObject other = s.userByEmail(email);
            if (other != null && other != r.user) throw invalid("The email has already been taken.");
            if (!email.equals(str(u, "email"))) {
                u.addProperty("email", email);
                u.addProperty("email_verified", false);
                sendVerification(u);
            }
        }
        if (has(b, "phone_number")) {
            String phone = b.get("phone_number").getAsString().replaceAll("[\\s()-]", "");
            if (!phone.matches("^\\+?[0-9]{10,15}$")) throw invalid("The phone number is not valid.");
            u.addProperty("phone_number", phone);
        }
        if (has(b, "dob")) {
            long dob = BackendState.parseDate(b.get("dob").getAsString());
            if (dob > System.currentTimeMillis()) throw invalid("The date of birth must be in the past.");
            u.addProperty("dob", BackendState.formatDate(dob));
        }
        if (has(b, "profile_image")) {
            long img = s.storeImage(b.get("profile_image").getAsString());
            u.add("profile_image", s.imageJson(img, true));
        }
        if (has(b, "occupation")) {
            s.occupation(b.get("occupation").getAsLong());
            u.addProperty("occupation", b.get("occupation").getAsLong());
        }
        if (has(b, "marketing")) {
            JsonObject m = new JsonObject();
            boolean on = bool(b, "marketing");
            m.addProperty("email", on);
            m.addProperty("sms", on);
            m.addProperty("push", on);
            u.add("marketing", m);
        }
        updateLicence(u, b);
        if (obj(b, "primary_address") != null) u.add("primary_location", address(obj(b, "primary_address"), u));
        if (obj(b, "secondary_address") != null) u.add("secondary_location", address(obj(b, "secondary_address"), u));
        if (has(b, "stripe_token")) u.add("payment_info", card(str(b, "stripe_token"), str(b, "cardholder_name")));
        if (obj(b, "bank_details") != null) u.add("bank_details", bank(obj(b, "bank_details")));
        if (has(b, "voucher")) {
            String code = str(b, "voucher").toUpperCase(Locale.UK);
            JsonObject vouchers = obj(s.seed, "vouchers");
            if (vouchers == null || !vouchers.has(code)) throw invalid("The voucher code is not valid.");
            u.addProperty("voucher", code);
        }
        for (String k : u.keySet()) r.user.add(k, u.get(k));
        return ok(s.userJson(r.user));
    }

    private static boolean has(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() && !b.get(key).getAsString().trim().isEmpty();
    }

    private void updateLicence(JsonObject u, JsonObject b) {
        JsonObject lic = obj(u, "licence");
        boolean created = lic == null;
        if (created) lic = new JsonObject();
        boolean changed = false;
        if (has(b, "licence_number")) {
            String n = b.get("licence_number").getAsString().replaceAll("\\s+", "").toUpperCase(Locale.UK);
            if (n.length() < 5 || n.length() > 18) throw invalid("The licence number is not valid.");
            lic.addProperty("licence_number", n);
            changed = true;
        }
        for (String k : new String[]{"licence_issue_date", "licence_expiry_date"}) {
            if (has(b, k)) {
                lic.addProperty(k, BackendState.formatDate(BackendState.parseDate(b.get(k).getAsString())));
                changed = true;
            }
        }
        if (lic.has("licence_issue_date") && lic.has("licence_expiry_date")
                && BackendState.parseDate(str(lic, "licence_expiry_date")) <= BackendState.parseDate(str(lic, "licence_issue_date"))) {
            throw invalid("The licence expiry date must be after its issue date.");
        }
        for (String k : new String[]{"licence_type", "dvla_check_code", "licence_issue_country"}) {
            if (has(b, k)) {
                lic.addProperty(k, b.get(k).getAsString().trim());
                changed = true;
            }
        }
        if (has(b, "licence_issue_country") && !has(b, "licence_type")) {
            // The licence's type follows from where it was issued (the licence countries are Great
            // Britain and EU states), as the app reads it.
            lic.addProperty("licence_type", "GBR".equals(str(lic, "licence_issue_country")) ? "uk" : "eu");
        }
        for (String k : new String[]{"eu_convictions", "eu_claims"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) {
                lic.addProperty(k, bool(b, k));
                changed = true;
            }
        }
        if (has(b, "eu_licence_for")) {
            lic.addProperty("eu_licence_for", b.get("eu_licence_for").getAsInt());
            changed = true;
        }
        if (changed) {
            u.add("licence", lic);
            checkLicence(u);
        }
    }

    /**
     * The licence check: it passes once the details are complete, the licence is in date and
     * both sides are on file; details that can't be right fail it; otherwise it waits.
     */
    private void checkLicence(JsonObject u) {
        JsonObject lic = obj(u, "licence");
        if (lic == null) return;
        String result;
        boolean complete = str(lic, "licence_number") != null && str(lic, "licence_issue_date") != null
                && str(lic, "licence_expiry_date") != null;
        long now = System.currentTimeMillis();
        if (complete && BackendState.parseDate(str(lic, "licence_expiry_date")) < now) {
            result = "FAIL";
        } else if (complete && BackendState.parseDate(str(lic, "licence_issue_date")) > now) {
            result = "FAIL";
        } else if (complete && s.hasDocument(u, "licence-front") && s.hasDocument(u, "licence-back")) {
            result = "PASS";
        } else {
            result = "PENDING";
        }
        lic.addProperty("licence_check_status", result.equals("PASS") ? "valid" : result.toLowerCase(Locale.UK));
        verification(u).addProperty("licence_check_result", result);
    }

    /**
     * The face check: the selfie against the selfie holding the licence. With only one of them on
     * file (the checklist asks for the live selfie first) there is nothing to compare it with: unknown.
     */
    private void checkFaces(JsonObject u) {
        byte[] selfie = null;
        byte[] licenceSelfie = null;
        for (JsonElement e : arr(u, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if ("selfie".equals(str(d, "type"))) selfie = s.images.get(lng(d, "image_id"));
            if ("licence-selfie".equals(str(d, "type"))) licenceSelfie = s.images.get(lng(d, "image_id"));
        }
        if (selfie == null && licenceSelfie == null) return;
        Boolean same = Faces.sameFace(selfie, licenceSelfie);
        verification(u).addProperty("face_rec_result", same == null ? "UNKNOWN" : same ? "PASS" : "FAIL");
    }

    private JsonObject address(JsonObject a, JsonObject u) {
        // Sign-up asks for the home postcode alone; the address screens send the whole address.
        String line1 = str(a, "line1");
        String city = str(a, "city");
        String postcode = required(a, "postcode").toUpperCase(Locale.UK);
        if (!postcode.matches("^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$")) throw invalid("The postcode is not a valid UK postcode.");
        JsonObject l = new JsonObject();
        l.addProperty("id", s.newId());
        l.addProperty("line1", line1);
        l.add("line2", a.has("line2") ? a.get("line2") : JsonNull.INSTANCE);
        l.addProperty("city", city);
        l.add("county", a.has("county") ? a.get("county") : JsonNull.INSTANCE);
        l.addProperty("postcode", postcode);
        l.addProperty("postcode_prefix", BackendState.postcodePrefix(postcode));
        double[] ll = s.geocode(postcode);
        if (ll != null) {
            l.addProperty("lat", ll[0]);
            l.addProperty("lng", ll[1]);
        }
        return l;
    }

    /**
     * A card from a payment token. The payment provider is not reached from here: the app's tokens
     * carry the typed card's brand, last four and expiry (the Stripe stand-in's cardInToken), and
     * test tokens name their card (tok_visa, tok_mastercard, tok_amex...), as the provider's test
     * mode does. A token that names no card is refused.
     */
    private JsonObject card(String token, String name) {
        if (!token.startsWith("tok_")) throw invalid("The card could not be saved: the payment token is not valid.");
        String kind = token.substring(4).toLowerCase(Locale.UK);
        String brand;
        String last4;
        java.time.LocalDate expiry = java.time.LocalDate.now(BackendState.UK).plusYears(3);
        java.util.regex.Matcher typed = TYPED_CARD.matcher(token);
        if (typed.find()) {
            brand = BRANDS.get(typed.group(1));
            last4 = typed.group(2);
            expiry = java.time.LocalDate.of(Integer.parseInt(typed.group(4)), Integer.parseInt(typed.group(3)), 1);
        } else if (kind.startsWith("visa")) {
            brand = "Visa";
            last4 = "4242";
        } else if (kind.startsWith("mastercard")) {
            brand = "MasterCard";
            last4 = "4444";
        } else if (kind.startsWith("amex")) {
            brand = "American Express";
            last4 = "8431";
        } else if (kind.startsWith("threedsecure")) {
            // The provider's test card whose issuer authenticates every payment (3-D Secure).
            brand = "Visa";
            last4 = "3184";
        } else if (kind.startsWith("chargedeclined")) {
            throw invalid("Your card was declined.");
        } else {
            throw invalid("The card could not be saved: the payment token is not valid.");
        }
        JsonObject p = new JsonObject();
        p.addProperty("source", "card");
        p.addProperty("name", name);
        p.addProperty("brand", brand);
        p.addProperty("last4", last4);
        if (BackendState.requiresAuthentication(token, null)) p.addProperty("requires_authentication", true);
        p.addProperty("expiry_month", expiry.getMonthValue());
        p.addProperty("expiry_year", expiry.getYear());
        return p;
    }

    private static final Pattern TYPED_CARD = Pattern.compile("(?:^tok_|_)(visa|mastercard|amex|discover|jcb|diners|unknown)_([0-9]{4})_([0-9]{2})([0-9]{4})_");
    private static final java.util.Map<String, String> BRANDS = java.util.Map.of("visa", "Visa", "mastercard", "MasterCard",
            "amex", "American Express", "discover", "Discover", "jcb", "JCB", "diners", "Diners Club", "unknown", "Unknown");

    private static JsonObject bank(JsonObject b) {
        String account = required(b, "account_number").replaceAll("\\s+", "");
        String sort = required(b, "account_sort_code").replaceAll("[\\s-]", "");
        if (!account.matches("^[0-9]{8}$")) throw invalid("The account number must be 8 digits.");
        if (!sort.matches("^[0-9]{6}$")) throw invalid("The sort code must be 6 digits.");
        JsonObject o = new JsonObject();
        o.addProperty("type", str(b, "type") == null ? "uk-bacs" : str(b, "type"));
        o.add("bank_name", b.get("bank_name"));
        o.addProperty("account_name", required(b, "account_name"));
        // Only the end of the account number is shown back.
        o.addProperty("account_number", "****" + account.substring(4));
        o.addProperty("account_sort_code", sort.substring(0, 2) + "-" + sort.substring(2, 4) + "-" + sort.substring(4));
        return o;
    }

    private Object addDocuments(BackendServer.Req r) {
        JsonArray docs = arr(r.json(), "documents");
        if (docs.size() == 0) throw invalid("The documents field is required.");
        JsonArray stored = arr(r.user, "documents");
        r.user.add("documents", stored);
        JsonArray data = new JsonArray();
        for (JsonElement e : docs) {
            JsonObject d = e.getAsJsonObject();
            String type = required(d, "type");
            long img = s.storeImage(required(d, "image"));
            JsonObject keep = new JsonObject();
            keep.addProperty("type", type);
            keep.addProperty("image_id", img);
            keep.addProperty("uploaded_ms", System.currentTimeMillis());
            // A new copy of a type replaces the old one.
            JsonArray without = new JsonArray();
            for (JsonElement old : stored) if (!type.equals(str(old.getAsJsonObject(), "type"))) without.add(old);
            without.add(keep);
            stored = without;
            r.user.add("documents", stored);
            JsonObject out = new JsonObject();
            out.addProperty("type", type);
            out.add("image", s.imageJson(img, false));
            data.add(out);
            if (type.equals("selfie") || type.equals("licence-selfie")) verification(r.user).addProperty("face_rec_result", "PENDING");
        }
        checkLicence(r.user);
        checkFaces(r.user);
        // An identity session the SDK left unfinished is completed by the document and selfie sent since it began.
        for (JsonObject session : s.identitySessions.values()) {
            if (lng(session, "user_id") == r.userId() && identityShown(r.user, lng(session, "created_ms"))) {
                verification(r.user).addProperty("verification_status", "PASS");
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok(result);
    }

    /** The identity-check fee, in pounds. */
    static final double VERIFICATION_FEE = 4.99;

    /** The identity-check fee: a payment intent while it is due, an error once paid. */
    private Object verificationFee(BackendServer.Req r) {
        if (bool(r.user, "verification_fee_paid")) throw invalid("The verification fee has already been paid.");
        JsonObject pay = obj(r.user, "payment_info");
        if (pay == null) throw invalid("Please add a payment card first.");
        // The saved card is charged; a card whose issuer asks for authentication leaves the fee due
        // until the member confirms the payment.
        JsonObject pi = s.paymentIntent(BackendState.requiresAuthentication(null, pay), VERIFICATION_FEE, "fee:" + r.userId());
        boolean pending = "requires_action".equals(str(pi, "status"));
        if (!pending) s.paymentSucceeded(pi);
        JsonObject o = new JsonObject();
        o.add("intent", pi.get("client_secret"));
        o.addProperty("pending_auth", pending);
        return ok(o);
    }

    /** A new identity-check session for the identity SDK. */
    private Object identitySession(BackendServer.Req r) {
        String id = "sess_" + s.newToken();
        JsonObject session = new JsonObject();
        session.addProperty("session_id", id);
        session.addProperty("client_session_token", s.newToken());
        // The lifetime is only reported back. Nothing here expires the session or its token, so
        // its result can be read at any later time.
        session.addProperty("client_session_token_ttl", 3600);
        session.addProperty("user_id", r.userId());
        session.addProperty("created_ms", System.currentTimeMillis());
        s.identitySessions.put(id, session);
        uk.co.obrinor.stubs.identity.IdentityServer identity = s.identity;
        if (identity != null) {
            // The identity SDK's server gets the session the app will open: an identity document
            // (passport or UK driving licence) and a liveness capture, with biometric consent.
            identity.createSession(id, str(session, "client_session_token"), "REQUIRED",
                    new uk.co.obrinor.stubs.identity.IdentityServer.Resource("doc-" + s.newId(), "ID_DOCUMENT",
                            java.util.List.of("GBR"), java.util.List.of("PASSPORT", "DRIVING_LICENCE")),
                    new uk.co.obrinor.stubs.identity.IdentityServer.Resource("face-" + s.newId(), "LIVENESS",
                            java.util.List.of(), java.util.List.of()));
        }
        verification(r.user).addProperty("verification_status", "PENDING");
        JsonObject o = session.deepCopy();
        o.remove("user_id");
        o.remove("created_ms");
        return ok(o);
    }

    /**
     * The outcome of an identity session, in the states the app reads (pending, success): done once
     * the identity SDK has completed every resource of the session on the identity server, or the
     * user has uploaded an identity document and a selfie since it began; else still pending, for
     * want of the document (neither uploaded nor captured by the SDK) or of the selfie.
     */
    private Object identitySessionResult(BackendServer.Req r) {
        JsonObject session = s.identitySessions.get(r.path("sessionId"));
        if (session == null || lng(session, "user_id") != r.userId()) throw BackendServer.notFound("Session");
        JsonObject o = new JsonObject();
        long since = lng(session, "created_ms");
        uk.co.obrinor.stubs.identity.IdentityServer.Session sdk = s.identity == null ? null : s.identity.session(r.path("sessionId"));
        boolean document = uploadedSince(r.user, "PASSPORT", since) || uploadedSince(r.user, "licence-front", since)
                || (sdk != null && sdk.resources.stream().anyMatch(x -> x.type.equals("ID_DOCUMENT") && x.complete));
        boolean captured = sdk != null && !sdk.resources.isEmpty() && sdk.resources.stream().allMatch(x -> x.complete);
        if (captured || identityShown(r.user, since)) {
            o.addProperty("status", "success");
            o.add("reason", JsonNull.INSTANCE);
            verification(r.user).addProperty("verification_status", "PASS");
        } else {
            o.addProperty("status", "pending");
            o.addProperty("reason", document ? "selfie_missing" : "document_missing");
        }
        return ok(o);
    }

    /** An identity document and a selfie uploaded since the time given. */
    private static boolean identityShown(JsonObject u, long since) {
        return (uploadedSince(u, "PASSPORT", since) || uploadedSince(u, "licence-front", since))
                && (uploadedSince(u, "selfie", since) || uploadedSince(u, "licence-selfie", since));
    }

    private static boolean uploadedSince(JsonObject u, String type, long since) {
        for (JsonElement e : arr(u, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (type.equals(str(d, "type")) && lng(d, "uploaded_ms") != null && lng(d, "uploaded_ms") >= since) return true;
        }
        return false;
    }

    static JsonObject verification(JsonObject u) {
        JsonObject v = obj(u, "verification");
        if (v == null) u.add("verification", v = new JsonObject());
        return v;
    }

    private JsonObject marketing(JsonObject u) {
        JsonObject m = obj(u, "marketing");
        JsonObject details = new JsonObject();
        for (String k : new String[]{"email", "sms", "push"}) details.addProperty(k, m != null && bool(m, k));
        JsonObject o = new JsonObject();
        o.add("marketing", details);
        return o;
    }

    /** HiyaUserReviewModel / UserReviewModel. */
    JsonObject reviewJson(JsonObject rev) {
        JsonObject o = new JsonObject();
        o.add("id", rev.get("id"));
        o.add("as", rev.get("as"));
        o.add("for", rev.get("for"));
        o.add("rating", rev.get("rating"));
        o.add("review", rev.get("review"));
        o.add("created_at", rev.get("created_at"));
        JsonObject from = s.users.get(lng(rev, "from_user_id"));
        o.add("from", from == null ? JsonNull.INSTANCE : s.publicUserJson(from));
        return o;
    }
}
