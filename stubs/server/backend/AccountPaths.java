/*
 * Registers its handlers on a Backend by name; each reads the posted JSON body and answers through
 * Backend.ok or Backend.fail. Users, cards, transactions and dealer merchants are the JSON lists
 * of Backend.data and are changed in place, so a sign-up, password change, card block or account
 * deletion lasts only until Backend.reset reloads the seed. No code is ever sent by SMS: it exists
 * only as the entry that sendCode puts in Backend.sms, and every check compares against that
 * entry.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's paths for the account: countries, sign-in (a user with "SecondFactor" needs the
 * code sent to the phone, status 7), password reset and change, sign-up (ProfileUpdateV3 without a
 * session makes a "Pending" user and sends a code; CheckOTP confirms it), the profile, account
 * deletion, cities and districts, the charge cards ("sharzCards": active 1, not yet 0, blocked 2),
 * the customer's and the dealer's transactions ("transactions", DaysAgo before now; the dealer's
 * merchants in "dealerMerchants") and the FAQ. SMS codes are four digits, kept in Backend.sms.
 * ProfileUpdateV3 takes only a clientKey that is a code followed by the SHA-256 hex of that code.
 */
class AccountPaths {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The user record's keys that a profile update may set. */
    private static final String[] PROFILE = {"Name", "Surname", "EMail", "Address", "CityRID", "DistrictRID", "PostalCode",
            "IsCorporate", "TaxNr", "TaxOffice", "IdentificationNr", "FBInstanceID", "DefaultCreditCard"};

    static void register(Backend backend) {
        backend.add("GetCountryPhoneNumberStructure", body -> Backend.ok(backend.list("countries")));
        backend.add("LoginSecure", body -> {
            String gsm = body.get("Username").getAsString();
            JsonObject user = backend.account(gsm);
            if (user == null || !user.get("Password").getAsString().equals(body.get("Password").getAsString()))
                return Backend.fail(2, "Wrong phone number or password");
            if (user.has("Pending")) return Backend.fail(2, "The phone number is not confirmed yet");
            if (user.has("SecondFactor")) {
                String otp = body.get("OTPCode").getAsString();
                if (otp.isEmpty()) {
                    backend.sendCode(gsm, 4);
                    return Backend.fail(7, "Enter the code sent to " + gsm);
                }
                if (!backend.sms.remove(gsm, otp)) return Backend.fail(7, "The code is wrong");
            }
            JsonObject login = new JsonObject();
            Backend.copy(user, login, "UserID", "UserTypeID", "Name", "Surname", "EMail", "GsmNr", "FBInstanceID", "IsCarBrandRequired", "LastChargingRequestToken");
            login.addProperty("sessionID", backend.newSession(user));
            return Backend.ok(login);
        });
        backend.add("SendOTPFlexWithoutLogin", body -> {
            String gsm = body.get("Username").getAsString();
            if (backend.account(gsm) == null) return Backend.fail(2, "No user has this phone number");
            backend.sendCode(gsm, 4);
            return Backend.ok(null);
        });
        backend.add("ForgetPasswordSecure", body -> {
            String gsm = body.get("Username").getAsString();
            JsonObject user = backend.account(gsm);
            if (user == null || !body.get("OTPCode").getAsString().equals(backend.sms.get(gsm))) return Backend.fail(2, "The code is wrong");
            String password = body.get("NewPassword").getAsString();
            if (password.length() < 6) return Backend.fail(2, "The password is too short");
            user.addProperty("Password", password);
            backend.sms.remove(gsm);
            return Backend.ok(null);
        });
        backend.addSignedIn("ChangePassword", (body, user) -> {
            if (!user.get("Password").getAsString().equals(body.get("OldPassword").getAsString()))
                return Backend.fail(2, "The current password is wrong");
            String password = body.get("NewPassword").getAsString();
            if (password.length() < 6) return Backend.fail(2, "The password is too short");
            user.addProperty("Password", password);
            return Backend.ok(null);
        });
        backend.add("ProfileUpdateV3", body -> {
            String key = Backend.string(body, "clientKey");
            if (key.length() <= 10 || !key.substring(10).equals(sha256(key.substring(0, 10))))
                return Backend.fail(2, "The request is not signed");
            if (!Backend.string(body, "clientTime").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"))
                return Backend.fail(2, "The request time is not readable");
            if (body.has("UserToken")) {
                JsonObject user = backend.user(body);
                if (user == null) return Backend.fail(3, "Session expired");
                Backend.copy(body, user, PROFILE);
                return Backend.ok(null);
            }
            // Sign-up: a new customer, who may sign in once the code sent to the phone is confirmed.
            String gsm = Backend.string(body, "GSM");
            if (backend.account(gsm) != null) return Backend.fail(2, "This phone number is already registered");
            if (Backend.string(body, "Password").length() < 6 || Backend.string(body, "Name").isEmpty()) return Backend.fail(2, "Fill in all the fields");
            JsonObject user = new JsonObject();
            user.addProperty("UserID", Backend.nextId(backend.list("users"), "UserID"));
            user.addProperty("UserTypeID", 3);
            user.addProperty("GsmNr", gsm);
            user.addProperty("Password", Backend.string(body, "Password"));
            user.addProperty("Pending", true);
            Backend.copy(body, user, PROFILE);
            backend.list("users").add(user);
            backend.sendCode(gsm, 4);
            return Backend.ok(null);
        });
        backend.add("SendOTP", body -> {
            String gsm = Backend.string(body, "GSM");
            if (backend.account(gsm) == null) return Backend.fail(2, "No user has this phone number");
            backend.sendCode(gsm, 4);
            return Backend.ok(null);
        });
        backend.add("CheckOTP", body -> {
            String gsm = Backend.string(body, "GSM");
            JsonObject user = backend.account(gsm);
            if (user == null || !backend.sms.remove(gsm, Backend.string(body, "OTPCode"))) return Backend.fail(2, "The code is wrong");
            user.remove("Pending");
            return Backend.ok(null);
        });
        backend.addSignedIn("GetUserProfile", (body, user) -> {
            JsonObject profile = new JsonObject();
            profile.add("UserID", user.get("UserID"));
            profile.add("UserTypeID", user.get("UserTypeID"));
            profile.add("GSM", user.get("GsmNr"));
            Backend.copy(user, profile, PROFILE);
            return Backend.ok(profile);
        });
        backend.addSignedIn("SendOTPFlex", (body, user) -> {
            backend.sendCode(user.get("GsmNr").getAsString(), 4);
            return Backend.ok(null);
        });
        backend.addSignedIn("RemoveProfileSecure", (body, user) -> {
            if (!backend.sms.remove(user.get("GsmNr").getAsString(), Backend.string(body, "OTPCode"))) return Backend.fail(2, "The code is wrong");
            backend.list("users").remove(user);
            backend.sessions.values().removeIf(session -> session == user);
            return Backend.ok(null);
        });
        backend.add("GetCities", body -> Backend.ok(backend.list("cities")));
        backend.add("GetDistricts", body -> Backend.ok(Backend.where(backend.list("districts"), "CityID", body.get("CityID").getAsInt())));
        backend.addSignedIn("GetUserSharzCards", (body, user) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement element : cards(backend, user)) {
                JsonObject card = element.getAsJsonObject();
                int status = card.get("Status").getAsInt();
                String number = card.get("CardNr").getAsString();
                JsonObject shown = new JsonObject();
                // A card not yet active shows only its first 12 digits; the owner adds the rest.
                shown.addProperty("CardNr", status == 0 ? number.substring(0, 12) : number);
                shown.addProperty("Status", status);
                shown.addProperty("CardType", 1);
                shown.addProperty("Info", status == 0 ? "Not active" : status == 1 ? "Active" : "Blocked");
                cards.add(shown);
            }
            return Backend.ok(cards);
        });
        backend.addSignedIn("SetUserSharzCard", (body, user) -> {
            JsonObject card = Backend.find(cards(backend, user), "CardNr", Backend.string(body, "CardNr"));
            if (card == null) return Backend.fail(2, "No card of yours has this number");
            card.addProperty("Status", body.get("IsBloked").getAsBoolean() ? 2 : 1);
            return Backend.ok(null);
        });
        backend.addSignedIn("GetTransactions", (body, user) -> {
            JsonArray transactions = new JsonArray();
            for (JsonObject transaction : transactions(backend, body)) {
                if (transaction.get("UserID").getAsInt() != user.get("UserID").getAsInt()) continue;
                JsonObject row = transaction(backend, transaction);
                row.add("MerchantName", transaction.get("MerchantName"));
                row.addProperty("ServiceName", transaction.get("ServiceName").getAsString());
                transactions.add(row);
            }
            return Backend.ok(transactions);
        });
        backend.addSignedIn("GetMerchantList", (body, user) -> Backend.ok(merchants(backend, user)));
        backend.addSignedIn("GetMerchantTransactions", (body, user) -> {
            int merchant = body.get("MerchantID").getAsInt();
            if (Backend.find(merchants(backend, user), "MerchantID", merchant) == null) return Backend.fail(2, "This station is not yours");
            // One group per service of the station, in the order the services first appear in the
            // data; a service with no transaction in the range has an empty list.
            JsonObject groups = new JsonObject();
            for (JsonElement element : Backend.where(backend.list("transactions"), "MerchantID", merchant)) {
                String service = element.getAsJsonObject().get("ServiceName").getAsString();
                if (groups.has(service)) continue;
                JsonObject group = new JsonObject();
                group.addProperty("ServiceName", service);
                group.add("MerchantTransactionList", new JsonArray());
                groups.add(service, group);
            }
            for (JsonObject transaction : transactions(backend, body)) {
                if (transaction.get("MerchantID").getAsInt() != merchant) continue;
                String service = transaction.get("ServiceName").getAsString();
                JsonObject row = transaction(backend, transaction);
                JsonObject customer = Backend.find(backend.list("users"), "UserID", transaction.get("UserID").getAsInt());
                row.addProperty("CustomerName", customer == null ? "" : customer.get("Name").getAsString() + " " + customer.get("Surname").getAsString());
                row.add("LicensePlateNr", transaction.get("Plate"));
                row.addProperty("Amount", Math.round(transaction.get("Amount").getAsDouble()));
                groups.getAsJsonObject(service).getAsJsonArray("MerchantTransactionList").add(row);
            }
            JsonArray result = new JsonArray();
            for (String service : groups.keySet()) result.add(groups.get(service));
            return Backend.ok(result);
        });
        backend.add("GetFaqs", body -> {
            int category = body.get("CategoryID").getAsInt();
            return Backend.ok(category == 0 ? backend.list("faqs") : Backend.where(backend.list("faqs"), "CategoryID", category));
        });
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray cards(Backend backend, JsonObject user) {
        return Backend.where(backend.list("sharzCards"), "UserID", user.get("UserID").getAsInt());
    }

    private static JsonArray merchants(Backend backend, JsonObject user) {
        return Backend.where(backend.list("dealerMerchants"), "DealerID", user.get("UserID").getAsInt());
    }

    /** The transactions between the request's DateBegin and DateEnd ("/Date(ms)/"), newest first. */
    private static List<JsonObject> transactions(Backend backend, JsonObject body) {
        long begin = millis(Backend.string(body, "DateBegin")), end = millis(Backend.string(body, "DateEnd"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.list("transactions")) {
            long time = time(element.getAsJsonObject());
            if (time >= begin && time <= end) found.add(element.getAsJsonObject());
        }
        found.sort((a, b) -> Long.compare(a.get("DaysAgo").getAsLong(), b.get("DaysAgo").getAsLong()));
        return found;
    }

    private static long millis(String date) {
        return Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')')));
    }

    /** When the transaction was: DaysAgo before now. */
    private static long time(JsonObject transaction) {
        // Transaction dates are not stored: each one is recomputed from DaysAgo against the
        // current clock on every request, so the same transaction's date moves forward as real
        // time passes.
        return System.currentTimeMillis() - transaction.get("DaysAgo").getAsLong() * DAY;
    }

    /** A transaction as both lists show it, dated "/Date(ms+0300)/". */
    private static JsonObject transaction(Backend backend, JsonObject transaction) {
        JsonObject row = new JsonObject();
        row.addProperty("ServiceType", 1);
        row.addProperty("Date", "/Date(" + time(transaction) + "+0300)/");
        row.add("Amount", transaction.get("Amount"));
        row.add("ServiceImgUrl", transaction.get("ServiceImage"));
        backend.link(row, "ServiceImgUrl");
        JsonObject detail = new JsonObject();
        detail.add("Amount", transaction.get("Amount"));
        detail.add("EnergyUsed", transaction.get("EnergyUsed"));
        detail.add("ChargeProcessElapsedTime", transaction.get("ElapsedTime"));
        detail.add("ChargingStatusMessage", transaction.get("Status"));
        row.add("ChargingDetail", detail);
        return row;
    }
}
