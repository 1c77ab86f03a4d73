/*
 * Registers the charging and vehicle handlers on a Backend. Charging requests live in the
 * "chargingRequests" object of Backend.data, keyed by the token that SendChargingRequest hands
 * out, and cars and their default flags are changed in place until Backend.reset. No charger
 * reports a charge's progress: each status call recomputes it from the wall-clock time since
 * Payment, the connector's Kw and the car model's BatteryKwh. A test therefore sees a charge
 * advance only by waiting, and a charge stays unfinished until StopChargingProcess is called.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The stand-in's paths for charging and vehicles. The charge points are those of "stations"
 * (code, the station's operator, status, connectors with their power and price per kWh);
 * "chargePoints" adds what a charge point's owner sets: the token its QR code holds and the
 * amounts offered (StaticPriceList, [0] = free). SendChargingRequest hands out one request token
 * per connector; Payment for a free connector's token starts a charging transaction, which
 * advances with the clock: energy at the connector's power until the car's battery is full or the
 * amount paid is used up (status 4), until StopChargingProcess ends it (status 8). A free charge
 * is paid by itself; any other payment is declined unless paymentsApproved is set. Vehicles:
 * "carBrands", "carModels" and the users' "userCars".
 */
class ChargePaths {
    static final int CHARGING = 3, LIMIT_REACHED = 4, FINISHED = 8;

    static void register(Backend backend) {
        backend.add("GetChargeOperatorCPCodeStructure", body -> {
            JsonArray structures = new JsonArray();
            for (JsonElement element : backend.list("operators")) {
                JsonObject operator = element.getAsJsonObject();
                if (operator.get("OperatorType").getAsInt() >= 3) continue;
                JsonObject structure = new JsonObject();
                structure.addProperty("Operator", operator.get("ID").getAsInt());
                structure.addProperty("OperatorName", operator.get("Name").getAsString());
                structure.add("ClientPlatform", body.get("ClientPlatform"));
                structures.add(structure);
            }
            return Backend.ok(structures);
        });
        backend.addSignedIn("SendChargingRequest", (body, user) -> {
            // A QR code holds the point's token; a typed code (codes are upper case) goes with its operator.
            boolean byQr = body.has("ChargePointToken");
            JsonObject owned = byQr ? Backend.find(backend.list("chargePoints"), "QrToken", body.get("ChargePointToken").getAsString())
                    : Backend.find(backend.list("chargePoints"), "Code", body.get("StationChargePointCode").getAsString().toUpperCase(Locale.ROOT));
            String code = owned == null ? null : owned.get("Code").getAsString();
            JsonObject station = code == null ? null : station(backend, code);
            if (station == null || !byQr && station.get("OperatorID").getAsInt() != body.get("ChargePointOperator").getAsInt()) {
                return Backend.fail(2, "No charge point has this code.");
            }
            JsonObject point = chargePoint(station, code);
            int pointStatus = point.get("Status").getAsInt();
            JsonArray connectors = new JsonArray();
            for (JsonElement element : point.getAsJsonArray("Connectors")) {
                int nr = element.getAsJsonObject().get("Nr").getAsInt();
                int status = pointStatus != 1 ? 2 : running(backend, code, nr) != null ? 1 : 0;
                String text = status == 2 ? StationPaths.typeName(backend, "status", pointStatus) : status == 1 ? "Charging" : "Available";
                String token = UUID.randomUUID().toString();
                JsonObject request = new JsonObject();
                request.addProperty("UserID", user.get("UserID").getAsInt());
                request.addProperty("Code", code);
                request.addProperty("ConnectorNr", nr);
                requests(backend).add(token, request);
                JsonObject connector = new JsonObject();
                connector.addProperty("ConnectorNr", nr);
                connector.addProperty("ConnectorStatus", status);
                connector.addProperty("ConnectorStatusDescription", text);
                connector.addProperty("UserTextMessage", text);
                connector.addProperty("Token", token);
                connectors.add(connector);
            }
            JsonObject socket = new JsonObject();
            socket.addProperty("StationName", station.get("MerchantName").getAsString());
            socket.add("Connectors", connectors);
            socket.addProperty("IsCustomPriceActive", !free(owned));
            socket.add("StaticPriceList", owned.get("StaticPriceList"));
            return Backend.ok(socket);
        });
        backend.addSignedIn("GetPaymentMethods", (body, user) -> Backend.ok(Backend.where(backend.list("paymentMethods"), "UserID", user.get("UserID").getAsInt())));
        backend.addSignedIn("Payment", (body, user) -> {
            JsonObject wallet = WalletPaths.payment(backend, user, body);
            if (wallet != null) return wallet;
            if (body.get("ServiceID").getAsInt() == -2) return StorePaths.payment(backend, user, body);
            if (body.get("ServiceID").getAsInt() != 34) return Backend.fail(2, "Unknown service.");
            String token = body.get("Token").getAsString();
            JsonObject request = request(backend, user, token);
            if (request == null || request.has("StartTime")) return Backend.fail(2, "This charging request is no longer valid.");
            String code = request.get("Code").getAsString();
            if (running(backend, code, request.get("ConnectorNr").getAsInt()) != null) return Backend.fail(2, "The connector is in use.");
            JsonObject car = car(backend, user, body.get("UserCarBrandDetailRID").getAsInt());
            if (car == null) return Backend.fail(2, "Choose one of your vehicles.");
            JsonElement method = body.get("PaymentMethod");
            boolean freeCharge = method != null && !method.isJsonNull() && method.getAsString().equals("6");
            if (freeCharge != free(Backend.find(backend.list("chargePoints"), "Code", code))) return Backend.fail(2, freeCharge ? "This charge point is not free." : "This charge point is free.");
            if (!freeCharge && !backend.paymentsApproved) return Backend.fail(2, "The bank declined the payment.");
            request.addProperty("StartTime", System.currentTimeMillis());
            request.addProperty("Amount", body.get("Amount").getAsInt() / 100.0);
            request.addProperty("Free", freeCharge);
            request.addProperty("CarModelRID", car.get("CarModelRID").getAsInt());
            request.addProperty("BatteryBeginningPercent", car.get("BatteryPercent").getAsInt());
            user.addProperty("LastChargingRequestToken", token);
            return Backend.ok(token);
        });
        backend.addSignedIn("GetChargingTransactionStatus", (body, user) -> {
            JsonObject request = request(backend, user, body.get("Token").getAsString());
            if (request == null || !request.has("StartTime")) return Backend.fail(2, "No charging transaction has this token.");
            return Backend.ok(status(backend, request));
        });
        backend.addSignedIn("GetChargingTransactionInfo", (body, user) -> {
            JsonObject request = request(backend, user, body.get("Token").getAsString());
            if (request == null) return Backend.fail(2, "No charging transaction has this token.");
            JsonObject info = new JsonObject();
            info.addProperty("ConnectorCode", request.get("Code").getAsString());
            info.addProperty("ConnectorNr", request.get("ConnectorNr").getAsInt());
            info.addProperty("MerchantName", station(backend, request.get("Code").getAsString()).get("MerchantName").getAsString());
            return Backend.ok(info);
        });
        backend.addSignedIn("StopChargingProcess", (body, user) -> {
            String token = body.get("OrderToken").getAsString();
            JsonObject request = request(backend, user, token);
            if (request == null || !request.has("StartTime") || request.has("FinishTime")) return Backend.fail(2, "No charge is running with this token.");
            request.addProperty("FinishTime", System.currentTimeMillis());
            if (user.has("LastChargingRequestToken") && user.get("LastChargingRequestToken").getAsString().equals(token)) user.addProperty("LastChargingRequestToken", "");
            return Backend.ok(null);
        });

        backend.addSignedIn("GetCarBrands", (body, user) -> Backend.ok(backend.list("carBrands")));
        backend.addSignedIn("GetCarModels", (body, user) -> Backend.ok(Backend.where(backend.list("carModels"), "CarBrandRID", body.get("CarBrandRID").getAsInt())));
        backend.addSignedIn("GetUserCarBrandDetails", (body, user) -> {
            JsonArray cars = cars(backend, user).deepCopy();
            for (JsonElement element : cars) {
                JsonObject car = element.getAsJsonObject();
                JsonObject model = Backend.find(backend.list("carModels"), "RID", car.get("CarModelRID").getAsInt());
                car.addProperty("CarModelName", model.get("Name").getAsString());
                car.addProperty("CarBrandRID", model.get("CarBrandRID").getAsInt());
                car.addProperty("CarBrandName", Backend.find(backend.list("carBrands"), "RID", model.get("CarBrandRID").getAsInt()).get("Name").getAsString());
            }
            return Backend.ok(cars);
        });
        backend.addSignedIn("SetUserCarBrandDetailAdd", (body, user) -> {
            String plate = body.get("Plate").getAsString().trim();
            if (plate.length() < 7) return Backend.fail(2, "Enter the vehicle's plate.");
            if (Backend.find(backend.list("carModels"), "RID", body.get("CarModelRID").getAsInt()) == null) return Backend.fail(2, "Choose a model.");
            int rid = Backend.nextId(backend.list("userCars"), "RID");
            JsonObject car = new JsonObject();
            car.addProperty("RID", rid);
            car.addProperty("UserRID", user.get("UserID").getAsInt());
            car.addProperty("CarModelRID", body.get("CarModelRID").getAsInt());
            car.addProperty("Plate", plate.toUpperCase());
            car.addProperty("IsDefault", false);
            car.addProperty("BatteryPercent", 50);
            backend.list("userCars").add(car);
            if (body.get("IsDefault").getAsBoolean()) makeDefault(backend, user, rid);
            user.addProperty("IsCarBrandRequired", false);
            return Backend.ok(String.valueOf(rid));
        });
        backend.addSignedIn("SetUserCarBrandDetailIsDefault", (body, user) -> {
            if (car(backend, user, body.get("RID").getAsInt()) == null) return Backend.fail(2, "No such vehicle.");
            makeDefault(backend, user, body.get("RID").getAsInt());
            return Backend.ok("");
        });
        backend.addSignedIn("SetUserCarBrandDetailIsDelete", (body, user) -> {
            JsonObject car = car(backend, user, body.get("RID").getAsInt());
            if (car == null) return Backend.fail(2, "No such vehicle.");
            backend.list("userCars").remove(car);
            user.addProperty("IsCarBrandRequired", cars(backend, user).isEmpty());
            return Backend.ok("");
        });
    }

    /** Where the transaction is now: what the charger measured from its start to now or to its stop. */
    private static JsonObject status(Backend backend, JsonObject request) {
        String code = request.get("Code").getAsString();
        JsonObject connector = Backend.find(chargePoint(station(backend, code), code).getAsJsonArray("Connectors"), "Nr", request.get("ConnectorNr").getAsInt());
        long start = request.get("StartTime").getAsLong();
        long end = request.has("FinishTime") ? request.get("FinishTime").getAsLong() : System.currentTimeMillis();
        double power = connector.get("Kw").getAsDouble();
        double price = connector.get("Price").getAsDouble();
        JsonObject model = Backend.find(backend.list("carModels"), "RID", request.get("CarModelRID").getAsInt());
        int begin = request.get("BatteryBeginningPercent").getAsInt();
        // The battery takes what it lacks; a paid charge stops when the amount paid is used up.
        double limit = model.get("BatteryKwh").getAsDouble() * (100 - begin) / 100;
        if (!request.get("Free").getAsBoolean()) limit = Math.min(limit, request.get("Amount").getAsDouble() / price);
        double seconds = (end - start) / 1000.0;
        double energy = Math.min(power * seconds / 3600, limit);
        int status = request.has("FinishTime") ? FINISHED : energy >= limit ? LIMIT_REACHED : CHARGING;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("StatusMessage", backend.data.getAsJsonObject("chargeStatuses").get(String.valueOf(status)).getAsString());
        reply.addProperty("StartDate", format.format(new Date(start)));
        if (request.has("FinishTime")) reply.addProperty("FinishDate", format.format(new Date(end)));
        reply.addProperty("EnergyUsed", energy);
        reply.addProperty("AverageKWh", seconds > 0 ? energy / (seconds / 3600) : 0);
        reply.addProperty("TotalSeconds", (int) seconds);
        reply.addProperty("Amount", request.get("Free").getAsBoolean() ? 0 : energy * price);
        // Only a DC charger talks to the car and knows its battery.
        boolean reports = connector.get("PowerType").getAsInt() == 2;
        reply.addProperty("BatteryBeginningPercent", reports ? begin : -1);
        reply.addProperty("BatteryPercent", reports ? (int) (begin + energy * 100 / model.get("BatteryKwh").getAsDouble()) : -1);
        return reply;
    }

    private static JsonObject requests(Backend backend) {
        return backend.data.getAsJsonObject("chargingRequests");
    }

    /** The user's charging request with this token, or null. */
    private static JsonObject request(Backend backend, JsonObject user, String token) {
        JsonElement request = requests(backend).get(token);
        return request == null || request.getAsJsonObject().get("UserID").getAsInt() != user.get("UserID").getAsInt() ? null : request.getAsJsonObject();
    }

    /** The transaction running on this connector, or null. */
    private static JsonObject running(Backend backend, String code, int connectorNr) {
        for (JsonElement element : requests(backend).asMap().values()) {
            JsonObject request = element.getAsJsonObject();
            if (request.get("Code").getAsString().equals(code) && request.get("ConnectorNr").getAsInt() == connectorNr
                    && request.has("StartTime") && !request.has("FinishTime")) return request;
        }
        return null;
    }

    private static boolean free(JsonObject point) {
        JsonArray prices = point.getAsJsonArray("StaticPriceList");
        return prices.size() == 1 && prices.get(0).getAsInt() == 0;
    }

    /** The station that has the charge point with this code, or null. */
    private static JsonObject station(Backend backend, String code) {
        for (JsonElement element : backend.list("stations")) {
            if (chargePoint(element.getAsJsonObject(), code) != null) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject chargePoint(JsonObject station, String code) {
        return Backend.find(station.getAsJsonArray("ChargePoints"), "Code", code);
    }

    private static JsonArray cars(Backend backend, JsonObject user) {
        return Backend.where(backend.list("userCars"), "UserRID", user.get("UserID").getAsInt());
    }

    /** The user's vehicle with this RID, or null. */
    private static JsonObject car(Backend backend, JsonObject user, int rid) {
        return Backend.find(cars(backend, user), "RID", rid);
    }

    private static void makeDefault(Backend backend, JsonObject user, int rid) {
        for (JsonElement car : cars(backend, user)) car.getAsJsonObject().addProperty("IsDefault", car.getAsJsonObject().get("RID").getAsInt() == rid);
    }
}
