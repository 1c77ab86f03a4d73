package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the card-wallet service and the bank pages behind it, which can't be had here; it
 * shares the backend's server. State: "wallet" in backend.json, per phone number (international,
 * without "+") whether it has a wallet account, whether that is linked to this app and its cards
 * (masked number, name, and the check the bank asks before a purchase: "5001" an SMS code,
 * "5010" its 3D page, "" none).
 * - Backend paths: GetMasterPassToken hands out the wallet token of the signed-in user's number
 *   (with a new OrderId when asked); SendUserCCardAddRequest the bank's card-entry page.
 * - POST wallet/<call>: the SDK's calls (JSON; replies carry both Data.Body.Response.Result.
 *   TransactionBody and Data.Body.Fault.Detail.ServiceFaultDetail). Linking, registering a card
 *   and a purchase ask to verify the user ("5001", the code goes to Backend.sms) or, for a purchase,
 *   the 3D page ("5010", wallet/3d). A purchase is declined unless paymentsApproved is set; a paid
 *   one gives a token, which Payment (PaymentMethod "9") takes once, for its order and amount.
 * - bank/WirecardCCardAdd: a card-entry form, whose result page says "SUCCESS;<id>"; Payment
 *   with ServiceID -1 and that id charges 1 unit through bank/WirecardPaymentVia3DSecure (SMS code),
 *   whose result "SUCCESS" adds the card to the user's paymentMethods (declined unless approved).
 */
class WalletPaths {
    /** One answer of a page: status, content type, text and, for a redirect, where to. */
    private static class Page {
        int status = 200;
        String type = "text/html; charset=utf-8";
        String text;
        String location;

        Page(String text) {
            this.text = text;
        }
    }

    static void register(Backend backend, HttpServer server) {
        backend.addSignedIn("GetMasterPassToken", (body, user) -> {
            String token = UUID.randomUUID().toString();
            state(backend, "tokens").addProperty(token, msisdn(user));
            JsonObject model = new JsonObject();
            model.addProperty("Token", token);
            model.addProperty("RefNumber", String.valueOf(next(backend, "lastRefNumber")));
            if (body.get("GiveOrderId").getAsBoolean()) model.addProperty("OrderId", String.valueOf(next(backend, "lastOrderId")));
            return Backend.ok(model);
        });
        backend.addSignedIn("SendUserCCardAddRequest", (body, user) -> {
            int id = next(backend, "lastCardEntry");
            JsonObject entry = new JsonObject();
            entry.addProperty("UserID", user.get("UserID").getAsInt());
            state(backend, "cardEntries").add(String.valueOf(id), entry);
            return Backend.ok(backend.root() + "bank/WirecardCCardAdd?id=" + id);
        });
        server.createContext("/wallet/", exchange -> serve(backend, exchange));
        server.createContext("/bank/", exchange -> serve(backend, exchange));
    }

    /**
     * Payment's wallet parts: ServiceID -1 (the card check of a card added on the bank's page)
     * and PaymentMethod "9" (a wallet purchase's token). The answer when it is refused or
     * answered here; null when Payment goes on.
     */
    static JsonObject payment(Backend backend, JsonObject user, JsonObject body) {
        if (body.get("ServiceID").getAsInt() == -1) {
            JsonObject card = state(backend, "cardPayments").getAsJsonObject(body.get("PaymentMethodInfo").getAsString());
            if (card == null || card.get("UserID").getAsInt() != user.get("UserID").getAsInt()) return Backend.fail(2, "No card was entered with this id.");
            backend.sendCode(user.get("GsmNr").getAsString(), 6);
            return Backend.ok(backend.root() + "bank/WirecardPaymentVia3DSecure?id=" + body.get("PaymentMethodInfo").getAsString());
        }
        JsonElement method = body.get("PaymentMethod");
        if (method == null || method.isJsonNull() || !method.getAsString().equals("9")) return null;
        // "SRZ_<OrderId>|<3D or nothing>|<the purchase's token>"
        String[] info = body.get("PaymentMethodInfo").getAsString().split("\\|", -1);
        JsonObject purchase = info.length == 3 ? state(backend, "purchases").getAsJsonObject(info[2]) : null;
        if (purchase == null || purchase.get("Used").getAsBoolean() || !purchase.get("Msisdn").getAsString().equals(msisdn(user))
                || !purchase.get("OrderNo").getAsString().equals(info[0]) || purchase.get("Amount").getAsInt() != body.get("Amount").getAsInt()
                || purchase.get("ThreeD").getAsBoolean() != info[1].equals("3D")) {
            return Backend.fail(2, "The card wallet has no such payment.");
        }
        purchase.addProperty("Used", true);
        return null;
    }

    private static void serve(Backend backend, HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Page page;
        synchronized (backend) {
            if (path.startsWith("/wallet/") && exchange.getRequestMethod().equals("POST") && !path.startsWith("/wallet/3d")) {
                page = new Page(call(backend, path.substring(8), JsonParser.parseString(body).getAsJsonObject()).toString());
                page.type = "application/json";
            } else {
                Map<String, String> form = Backend.form(exchange.getRequestMethod().equals("POST") ? body : exchange.getRequestURI().getRawQuery());
                page = page(backend, path, form);
            }
        }
        byte[] reply = page.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", page.type);
        if (page.location != null) exchange.getResponseHeaders().add("Location", page.location);
        exchange.sendResponseHeaders(page.status, reply.length == 0 ? -1 : reply.length);
        if (reply.length > 0) exchange.getResponseBody().write(reply);
        exchange.close();
    }

    /** The wallet service's calls. */
    private static JsonObject call(Backend backend, String name, JsonObject request) {
        String refNo = Backend.string(request, "referenceNo");
        if (name.equals("validateTransaction") || name.equals("resendOtp")) {
            JsonObject pending = state(backend, "pending").getAsJsonObject(Backend.string(request, "validationRefNo"));
            if (pending == null || pending.get("Kind").getAsString().equals("purchase3d")) return error(refNo, "5400", "No transaction waits for a code.");
            if (name.equals("resendOtp")) {
                sendCode(backend, pending);
                return success(refNo, new JsonObject());
            }
            if (!pending.get("Code").getAsString().equals(Backend.string(request, "validationCode"))) return error(refNo, "5401", "The code is wrong.");
            state(backend, "pending").remove(Backend.string(request, "validationRefNo"));
            return complete(backend, refNo, pending);
        }
        // The other calls come with a wallet token that GetMasterPassToken handed out.
        JsonElement owner = state(backend, "tokens").get(Backend.string(request, "token"));
        if (owner == null || request.has("msisdn") && !owner.getAsString().equals(Backend.string(request, "msisdn"))) return error(refNo, "5100", "The wallet token is not valid.");
        String msisdn = owner.getAsString();
        JsonObject account = account(backend, msisdn);
        switch (name) {
            case "checkMasterPass": {
                JsonObject body = new JsonObject();
                body.addProperty("AccountStatus", (account != null ? "1" : "0") + (account != null && account.get("Linked").getAsBoolean() ? "1" : "0"));
                return success(refNo, body);
            }
            case "getCards": {
                if (account == null || !account.get("Linked").getAsBoolean()) return error(refNo, "5200", "The wallet account is not linked to this app.");
                JsonArray cards = new JsonArray();
                for (JsonElement element : account.getAsJsonArray("Cards")) {
                    JsonObject card = new JsonObject();
                    card.add("Name", element.getAsJsonObject().get("Name"));
                    card.add("MaskedPan", element.getAsJsonObject().get("MaskedPan"));
                    cards.add(card);
                }
                JsonObject body = new JsonObject();
                body.add("Cards", cards);
                return success(refNo, body);
            }
            case "linkCardToClient": {
                if (account == null) return error(refNo, "5201", "This number has no wallet account.");
                if (account.get("Linked").getAsBoolean()) return error(refNo, "5202", "The wallet account is already linked.");
                return verify(backend, refNo, pending(msisdn, "link"));
            }
            case "registerCard": {
                if (account != null && !account.get("Linked").getAsBoolean()) return error(refNo, "5200", "The wallet account is not linked to this app.");
                String pan = Backend.string(request, "rtaPan");
                String expiry = Backend.string(request, "expiryDate");
                String alias = Backend.string(request, "accountAliasName").trim();
                if (!pan.matches("[0-9]{12,19}")) return error(refNo, "5300", "The card number is not valid.");
                if (!expiry.matches("[0-9]{2}(0[1-9]|1[0-2])")
                        || YearMonth.of(2000 + Integer.parseInt(expiry.substring(0, 2)), Integer.parseInt(expiry.substring(2))).isBefore(YearMonth.now())) {
                    return error(refNo, "5301", "The card has expired.");
                }
                if (alias.isEmpty() || account != null && card(account, alias) != null) return error(refNo, "5302", "Give the card a name of its own.");
                JsonObject card = new JsonObject();
                card.addProperty("Name", alias);
                card.addProperty("MaskedPan", pan.substring(0, 6) + "*".repeat(pan.length() - 10) + pan.substring(pan.length() - 4));
                card.addProperty("Verify", "5001");
                JsonObject pending = pending(msisdn, "register");
                pending.add("Card", card);
                return verify(backend, refNo, pending);
            }
            case "purchase": {
                JsonObject params = request.getAsJsonObject("additionalParams");
                JsonObject card = account == null || !account.get("Linked").getAsBoolean() ? null : card(account, Backend.string(params, "cardName"));
                if (card == null) return error(refNo, "5203", "The wallet has no such card.");
                if (!Backend.string(request, "amount").matches("[1-9][0-9]*")) return error(refNo, "5303", "The amount is not valid.");
                JsonObject pending = pending(msisdn, card.get("Verify").getAsString().equals("5010") ? "purchase3d" : "purchase");
                pending.addProperty("OrderNo", Backend.string(request, "orderNo"));
                pending.addProperty("Amount", Integer.parseInt(Backend.string(request, "amount")));
                return card.get("Verify").getAsString().isEmpty() ? complete(backend, refNo, pending) : verify(backend, refNo, pending);
            }
            default:
                return error(refNo, "5000", "Unknown call.");
        }
    }

    /** Ends a verified transaction: links the account, adds the card or pays. */
    private static JsonObject complete(Backend backend, String refNo, JsonObject pending) {
        String msisdn = pending.get("Msisdn").getAsString();
        JsonObject account = account(backend, msisdn);
        JsonObject body = new JsonObject();
        switch (pending.get("Kind").getAsString()) {
            case "link":
                account.addProperty("Linked", true);
                body.addProperty("Token", UUID.randomUUID().toString());
                return success(refNo, body);
            case "register":
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("Msisdn", msisdn);
                    account.addProperty("Linked", true);
                    account.add("Cards", new JsonArray());
                    backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts").add(account);
                }
                account.getAsJsonArray("Cards").add(pending.get("Card"));
                body.addProperty("Token", UUID.randomUUID().toString());
                body.addProperty("CardUniqueId", pending.getAsJsonObject("Card").get("MaskedPan").getAsString());
                return success(refNo, body);
            default:
                if (!backend.paymentsApproved) return error(refNo, "05", "The bank declined the payment.");
                body.addProperty("Token", pay(backend, pending, false));
                return success(refNo, body);
        }
    }

    /** A paid purchase: the token Payment takes it with. */
    private static String pay(Backend backend, JsonObject pending, boolean threeD) {
        String token = UUID.randomUUID().toString();
        JsonObject purchase = new JsonObject();
        purchase.add("Msisdn", pending.get("Msisdn"));
        purchase.add("OrderNo", pending.get("OrderNo"));
        purchase.add("Amount", pending.get("Amount"));
        purchase.addProperty("ThreeD", threeD);
        purchase.addProperty("Used", false);
        state(backend, "purchases").add(token, purchase);
        return token;
    }

    /** The pages a browser opens: the bank's 3D page of a wallet purchase, and the bank's card pages. */
    private static Page page(Backend backend, String path, Map<String, String> form) {
        String id = form.getOrDefault("id", "");
        switch (path) {
            case "/wallet/3d": {
                JsonObject pending = state(backend, "pending").getAsJsonObject(form.getOrDefault("ref", ""));
                if (pending == null || !pending.get("Kind").getAsString().equals("purchase3d")) return new Page(html("No payment waits here.", ""));
                if (!form.containsKey("code")) return codeForm("/wallet/3d", "ref", form.get("ref"), "");
                if (!pending.get("Code").getAsString().equals(form.get("code"))) return codeForm("/wallet/3d", "ref", form.get("ref"), "The code is wrong.");
                state(backend, "pending").remove(form.get("ref"));
                Page redirect = new Page("");
                redirect.status = 302;
                redirect.location = backend.paymentsApproved
                        ? backend.root() + "wallet/3d/success?token=" + pay(backend, pending, true)
                        : backend.root() + "wallet/3d/error?ResponseCode=05&ResponseDesc=" + URLEncoder.encode("The bank declined the payment.", StandardCharsets.UTF_8);
                return redirect;
            }
            case "/wallet/3d/success":
            case "/wallet/3d/error":
                return new Page(html(path.endsWith("success") ? "The payment is complete." : "The payment failed.", ""));
            case "/bank/WirecardCCardAdd":
                if (!state(backend, "cardEntries").has(id)) return new Page(html("This page has expired.", ""));
                return new Page(html("Enter your card", "<form method=\"post\" action=\"/bank/WirecardCCardAdd.result\">"
                        + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\">"
                        + "<input name=\"name\" placeholder=\"Name on the card\"><input name=\"number\" placeholder=\"Card number\">"
                        + "<input name=\"month\" placeholder=\"MM\"><input name=\"year\" placeholder=\"YYYY\"><input name=\"cvc\" placeholder=\"CVC\">"
                        + "<button type=\"submit\">Save</button></form>"));
            case "/bank/WirecardCCardAdd.result": {
                JsonObject entry = state(backend, "cardEntries").getAsJsonObject(id);
                String number = form.getOrDefault("number", "");
                String month = form.getOrDefault("month", "");
                String year = form.getOrDefault("year", "");
                if (entry == null || !number.matches("[0-9]{12,19}") || !month.matches("0?[1-9]|1[0-2]") || !year.matches("[0-9]{4}")
                        || YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())
                        || !form.getOrDefault("cvc", "").matches("[0-9]{3,4}") || form.getOrDefault("name", "").trim().isEmpty()) {
                    return new Page(html("ERROR", ""));
                }
                state(backend, "cardEntries").remove(id);
                int paymentId = next(backend, "lastCardPayment");
                JsonObject card = new JsonObject();
                card.add("UserID", entry.get("UserID"));
                card.addProperty("DisplayText", "**** **** **** " + number.substring(number.length() - 4));
                state(backend, "cardPayments").add(String.valueOf(paymentId), card);
                return new Page(html("SUCCESS;" + paymentId, ""));
            }
            case "/bank/WirecardPaymentVia3DSecure":
                return codeForm("/bank/WirecardPaymentVia3DSecure.result", "id", id, "");
            case "/bank/WirecardPaymentVia3DSecure.result": {
                JsonObject card = state(backend, "cardPayments").getAsJsonObject(id);
                JsonObject user = card == null ? null : Backend.find(backend.list("users"), "UserID", card.get("UserID").getAsInt());
                if (user == null || !form.getOrDefault("code", "").equals(backend.sms.get(user.get("GsmNr").getAsString())) || !backend.paymentsApproved) {
                    return new Page(html("ERROR", ""));
                }
                backend.sms.remove(user.get("GsmNr").getAsString());
                state(backend, "cardPayments").remove(id);
                card.addProperty("PaymentMethodType", 1);
                card.addProperty("PaymentMethodInfo", "card-" + card.get("UserID").getAsInt() + "-" + id);
                card.addProperty("IsDefault", false);
                backend.list("paymentMethods").add(card);
                return new Page(html("SUCCESS", ""));
            }
            default:
                Page missing = new Page(html("Not found", ""));
                missing.status = 404;
                return missing;
        }
    }

    private static Page codeForm(String action, String key, String value, String message) {
        return new Page(html("Enter the code the bank sent by SMS", "<p>" + message + "</p><form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"" + key + "\" value=\"" + value + "\">"
                + "<input name=\"code\" inputmode=\"numeric\"><button type=\"submit\">Confirm</button></form>"));
    }

    /** A page whose text is title, then the form if any. */
    private static String html(String title, String form) {
        return "<html><body>" + (form.isEmpty() ? title : "<h3>" + title + "</h3>" + form) + "</body></html>";
    }

    private static JsonObject pending(String msisdn, String kind) {
        JsonObject pending = new JsonObject();
        pending.addProperty("Msisdn", msisdn);
        pending.addProperty("Kind", kind);
        return pending;
    }

    /** Sends a code for the transaction and asks to verify the user: "5010" with its 3D page, else "5001". */
    private static JsonObject verify(Backend backend, String refNo, JsonObject pending) {
        String token = UUID.randomUUID().toString();
        sendCode(backend, pending);
        state(backend, "pending").add(token, pending);
        JsonObject fault = new JsonObject();
        fault.addProperty("RefNo", refNo);
        fault.addProperty("Token", token);
        if (pending.get("Kind").getAsString().equals("purchase3d")) {
            fault.addProperty("ResponseCode", "5010");
            fault.addProperty("ResponseDesc", "The bank asks for its 3D validation.");
            fault.addProperty("Url3D", backend.root() + "wallet/3d?ref=" + token);
            fault.addProperty("Url3DSuccess", backend.root() + "wallet/3d/success");
            fault.addProperty("Url3DError", backend.root() + "wallet/3d/error");
        } else {
            fault.addProperty("ResponseCode", "5001");
            fault.addProperty("ResponseDesc", "Enter the code sent by SMS.");
        }
        return envelope(new JsonObject(), fault);
    }

    private static void sendCode(Backend backend, JsonObject pending) {
        pending.addProperty("Code", backend.sendCode("+" + pending.get("Msisdn").getAsString(), 6));
    }

    private static JsonObject success(String refNo, JsonObject body) {
        body.addProperty("RefNo", refNo);
        return envelope(body, new JsonObject());
    }

    private static JsonObject error(String refNo, String code, String description) {
        JsonObject fault = new JsonObject();
        fault.addProperty("RefNo", refNo);
        fault.addProperty("ResponseCode", code);
        fault.addProperty("ResponseDesc", description);
        return envelope(new JsonObject(), fault);
    }

    /** The service's reply: always both the transaction body and the fault detail. */
    private static JsonObject envelope(JsonObject transactionBody, JsonObject fault) {
        JsonObject result = new JsonObject();
        result.add("TransactionBody", transactionBody);
        JsonObject response = new JsonObject();
        response.add("Result", result);
        JsonObject detail = new JsonObject();
        detail.add("ServiceFaultDetail", fault);
        JsonObject faultObject = new JsonObject();
        faultObject.add("Detail", detail);
        JsonObject body = new JsonObject();
        body.add("Response", response);
        body.add("Fault", faultObject);
        JsonObject data = new JsonObject();
        data.add("Body", body);
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        return reply;
    }

    /** A map of the wallet's state. */
    private static JsonObject state(Backend backend, String name) {
        return backend.data.getAsJsonObject("wallet").getAsJsonObject(name);
    }

    private static int next(Backend backend, String counter) {
        JsonObject wallet = backend.data.getAsJsonObject("wallet");
        int value = wallet.get(counter).getAsInt() + 1;
        wallet.addProperty(counter, value);
        return value;
    }

    private static JsonObject account(Backend backend, String msisdn) {
        return Backend.find(backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts"), "Msisdn", msisdn);
    }

    private static JsonObject card(JsonObject account, String name) {
        return Backend.find(account.getAsJsonArray("Cards"), "Name", name);
    }

    private static String msisdn(JsonObject user) {
        return user.get("GsmNr").getAsString().replace("+", "");
    }
}
