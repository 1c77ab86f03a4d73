package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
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
    static final long DAY = 24L * 60 * 60 * 1000;
    /** The user record's keys that a profile update may set. */
    static final String[] PROFILE = {"Name", "Surname", "EMail", "Address", "CityRID", "DistrictRID", "PostalCode",
            "IsCorporate", "TaxNr", "TaxOffice", "IdentificationNr", "FBInstanceID", "DefaultCreditCard"};
    private static final SecureRandom random = new SecureRandom();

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
                if (otp.isEmpty()) return Backend.fail(7, "Enter the code sent to " + send(backend, gsm));
                if (!otp.equals(backend.sms.get(gsm))) return Backend.fail(7, "The code is wrong");
                backend.sms.remove(gsm);
            }
            JsonObject login = new JsonObject();
            for (String key : new String[]{"UserID", "UserTypeID", "Name", "Surname", "EMail", "GsmNr", "FBInstanceID", "IsCarBrandRequired", "LastChargingRequestToken"}) {
                if (user.has(key)) login.add(key, user.get(key));
            }
            login.addProperty("sessionID", backend.newSession(user));
            return Backend.ok(login);
        });
        backend.add("SendOTPFlexWithoutLogin", body -> {
            String gsm = body.get("Username").getAsString();
            if (backend.account(gsm) == null) return Backend.fail(2, "No user has this phone number");
            send(backend, gsm);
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
        backend.add("ChangePassword", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            if (!user.get("Password").getAsString().equals(body.get("OldPassword").getAsString()))
                return Backend.fail(2, "The current password is wrong");
            String password = body.get("NewPassword").getAsString();
            if (password.length() < 6) return Backend.fail(2, "The password is too short");
            user.addProperty("Password", password);
            return Backend.ok(null);
        });
        backend.add("ProfileUpdateV3", body -> {
            String key = string(body, "clientKey");
            if (key.length() <= 10 || !key.substring(10).equals(sha256(key.substring(0, 10))))
                return Backend.fail(2, "The request is not signed");
            if (body.has("UserToken")) {
                JsonObject user = backend.user(body);
                if (user == null) return Backend.fail(3, "Session expired");
                copy(body, user);
                return Backend.ok(null);
            }
            // Sign-up: a new customer, who may sign in once the code sent to the phone is confirmed.
            String gsm = string(body, "GSM");
            if (backend.account(gsm) != null) return Backend.fail(2, "This phone number is already registered");
            if (string(body, "Password").length() < 6 || string(body, "Name").isEmpty()) return Backend.fail(2, "Fill in all the fields");
            int id = 100;
            for (JsonElement element : backend.list("users")) id = Math.max(id, element.getAsJsonObject().get("UserID").getAsInt());
            JsonObject user = new JsonObject();
            user.addProperty("UserID", id + 1);
            user.addProperty("UserTypeID", 3);
            user.addProperty("GsmNr", gsm);
            user.addProperty("Password", string(body, "Password"));
            user.addProperty("Pending", true);
            copy(body, user);
            backend.list("users").add(user);
            send(backend, gsm);
            return Backend.ok(null);
        });
        backend.add("SendOTP", body -> {
            String gsm = string(body, "GSM");
            if (backend.account(gsm) == null) return Backend.fail(2, "No user has this phone number");
            send(backend, gsm);
            return Backend.ok(null);
        });
        backend.add("CheckOTP", body -> {
            String gsm = string(body, "GSM");
            JsonObject user = backend.account(gsm);
            if (user == null || !string(body, "OTPCode").equals(backend.sms.get(gsm))) return Backend.fail(2, "The code is wrong");
            backend.sms.remove(gsm);
            user.remove("Pending");
            return Backend.ok(null);
        });
        backend.add("GetUserProfile", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            JsonObject profile = new JsonObject();
            profile.add("UserID", user.get("UserID"));
            profile.add("UserTypeID", user.get("UserTypeID"));
            profile.add("GSM", user.get("GsmNr"));
            for (String field : PROFILE) {
                if (user.has(field)) profile.add(field, user.get(field));
            }
            return Backend.ok(profile);
        });
        backend.add("SendOTPFlex", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            send(backend, user.get("GsmNr").getAsString());
            return Backend.ok(null);
        });
        backend.add("RemoveProfileSecure", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            String gsm = user.get("GsmNr").getAsString();
            if (!string(body, "OTPCode").equals(backend.sms.get(gsm))) return Backend.fail(2, "The code is wrong");
            backend.sms.remove(gsm);
            backend.list("users").remove(user);
            backend.sessions.values().removeIf(session -> session == user);
            return Backend.ok(null);
        });
        backend.add("GetCities", body -> Backend.ok(backend.list("cities")));
        backend.add("GetDistricts", body -> {
            JsonArray districts = new JsonArray();
            for (JsonElement element : backend.list("districts")) {
                if (element.getAsJsonObject().get("CityID").getAsInt() == body.get("CityID").getAsInt()) districts.add(element);
            }
            return Backend.ok(districts);
        });
        backend.add("GetUserSharzCards", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            JsonArray cards = new JsonArray();
            for (JsonObject card : cards(backend, user)) {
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
        backend.add("SetUserSharzCard", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            for (JsonObject card : cards(backend, user)) {
                if (card.get("CardNr").getAsString().equals(string(body, "CardNr"))) {
                    card.addProperty("Status", body.get("IsBloked").getAsBoolean() ? 2 : 1);
                    return Backend.ok(null);
                }
            }
            return Backend.fail(2, "No card of yours has this number");
        });
        backend.add("GetTransactions", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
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
        backend.add("GetMerchantList", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            return Backend.ok(merchants(backend, user));
        });
        backend.add("GetMerchantTransactions", body -> {
            JsonObject user = backend.user(body);
            if (user == null) return Backend.fail(3, "Session expired");
            int merchant = body.get("MerchantID").getAsInt();
            boolean own = false;
            for (JsonElement element : merchants(backend, user)) own |= element.getAsJsonObject().get("MerchantID").getAsInt() == merchant;
            if (!own) return Backend.fail(2, "This station is not yours");
            // One group per service, in the order the services first appear.
            JsonObject groups = new JsonObject();
            for (JsonObject transaction : transactions(backend, body)) {
                if (transaction.get("MerchantID").getAsInt() != merchant) continue;
                String service = transaction.get("ServiceName").getAsString();
                if (!groups.has(service)) {
                    JsonObject group = new JsonObject();
                    group.addProperty("ServiceName", service);
                    group.add("MerchantTransactionList", new JsonArray());
                    groups.add(service, group);
                }
                JsonObject row = transaction(backend, transaction);
                JsonObject customer = null;
                for (JsonElement element : backend.list("users")) {
                    if (element.getAsJsonObject().get("UserID").equals(transaction.get("UserID"))) customer = element.getAsJsonObject();
                }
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
            JsonArray faqs = new JsonArray();
            for (JsonElement element : backend.list("faqs")) {
                int category = body.get("CategoryID").getAsInt();
                if (category == 0 || element.getAsJsonObject().get("CategoryID").getAsInt() == category) faqs.add(element);
            }
            return Backend.ok(faqs);
        });
    }

    /** "Sends" a new four-digit code to the phone: it is kept for the code that checks it. */
    private static String send(Backend backend, String gsm) {
        backend.sms.put(gsm, String.format("%04d", random.nextInt(10000)));
        return gsm;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void copy(JsonObject body, JsonObject user) {
        for (String field : PROFILE) {
            if (body.has(field) && !body.get(field).isJsonNull()) user.add(field, body.get(field));
        }
    }

    static String sha256(String text) {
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

    private static List<JsonObject> cards(Backend backend, JsonObject user) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement element : backend.list("sharzCards")) {
            if (element.getAsJsonObject().get("UserID").equals(user.get("UserID"))) cards.add(element.getAsJsonObject());
        }
        return cards;
    }

    private static JsonArray merchants(Backend backend, JsonObject user) {
        JsonArray merchants = new JsonArray();
        for (JsonElement element : backend.list("dealerMerchants")) {
            if (element.getAsJsonObject().get("DealerID").equals(user.get("UserID"))) merchants.add(element);
        }
        return merchants;
    }

    /** The transactions between the request's DateBegin and DateEnd ("/Date(ms)/"), newest first. */
    private static List<JsonObject> transactions(Backend backend, JsonObject body) {
        long begin = millis(string(body, "DateBegin")), end = millis(string(body, "DateEnd")), now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.list("transactions")) {
            long time = now - element.getAsJsonObject().get("DaysAgo").getAsLong() * DAY;
            if (time >= begin && time <= end) found.add(element.getAsJsonObject());
        }
        found.sort((a, b) -> Long.compare(a.get("DaysAgo").getAsLong(), b.get("DaysAgo").getAsLong()));
        return found;
    }

    private static long millis(String date) {
        return Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')')));
    }

    /** A transaction as both lists show it, dated "/Date(ms+0300)/". */
    private static JsonObject transaction(Backend backend, JsonObject transaction) {
        JsonObject row = new JsonObject();
        row.addProperty("ServiceType", 1);
        row.addProperty("Date", "/Date(" + (System.currentTimeMillis() - transaction.get("DaysAgo").getAsLong() * DAY) + "+0300)/");
        row.add("Amount", transaction.get("Amount"));
        row.addProperty("ServiceImgUrl", backend.root() + transaction.get("ServiceImage").getAsString());
        JsonObject detail = new JsonObject();
        detail.add("Amount", transaction.get("Amount"));
        detail.add("EnergyUsed", transaction.get("EnergyUsed"));
        detail.add("ChargeProcessElapsedTime", transaction.get("ElapsedTime"));
        detail.add("ChargingStatusMessage", transaction.get("Status"));
        row.add("ChargingDetail", detail);
        return row;
    }
}
