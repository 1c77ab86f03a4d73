/*
 * Answers three backend calls from the seed data, all bound by register: the station list near a
 * point, the filter list and one station in full. The list path keeps stations within range where
 * each request filter has at least one matching value (passes over matches). It sorts them by the
 * same spherical distance, turns each into a summary and counts the Available, Maintenance and
 * Planned statuses of their charge points. The full view comes from detail, which hands the
 * charging service to charge to gather each charge point's connectors, the distinct connector,
 * power and access types in first-seen order, the distinct prices and the mean score. Numeric type
 * ids become names through typeName's lookup in stationTypes, and a station's own status is the
 * lowest status number among its charge points, or Planned when it has none.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's paths for the station map: GetServiceListV2 (the stations within Range metres of
 * Lat/Lon that pass the request's filters, nearest first, with the status sums of their charge
 * points), GetAllFilters and GetMerchantById (a station in full; needs a session).
 * The seed data in backend.json:
 * - "stations": one plain object per station: MerchantID, MerchantName, StationDescription,
 *   StationCode, ImageUrl (relative to the server, or ""), Phone1, Phone2, Lat, Lon, Address,
 *   District, City, Country, OperatorID (-> "operators"), OpenDays (1 Monday .. 7 Sunday) with
 *   OpeningTime/ClosingTime ("HH:mm", "24:00" = midnight), Amenities and PayMethods (names),
 *   OtherOptions ({TypeName, Value}), Photos (relative links), Services ({ServiceID, ServiceName,
 *   ServicePrice, ServiceImgUrl}; ServiceID 1 is charging) and ChargePoints: {Code, Model,
 *   AvgScore, Status, Access, CanReserve, Connectors: [{Nr, Type, PowerType, Kw, Price per kWh}]}.
 *   Status, Access, Type and PowerType are keys of "stationTypes" (status 1 Available,
 *   2 Maintenance, 3 Planned).
 * - "operators": {ID, Name, ImageUrl, OperatorType}; OperatorType 3 and above marks an
 *   information-only station.
 * - "filters": what GetAllFilters answers. A request filter {FilterType, Values "a,b"} keeps the
 *   stations that match any of its values; all filters must hold. FilterType 1 = a connector of
 *   that Type, 2 = a connector of that PowerType, 3 = OperatorID, 8 = a charge point available now
 *   (value 1); other types keep every station. ChargePointOperatorRID and FromMap do not narrow.
 */
class StationPaths {
    private static final int CHARGING = 1;
    private static final int AVAILABLE = 1, MAINTENANCE = 2, PLANNED = 3;

    static void register(Backend backend) {
        backend.add("GetServiceListV2", body -> serviceList(backend, body));
        backend.add("GetAllFilters", body -> {
            JsonArray filters = backend.list("filters").deepCopy();
            for (JsonElement filter : filters) {
                for (JsonElement value : filter.getAsJsonObject().getAsJsonArray("Values")) backend.link(value.getAsJsonObject(), "ImgUrl");
            }
            return Backend.ok(filters);
        });
        backend.addSignedIn("GetMerchantById", (body, user) -> {
            JsonObject station = Backend.find(backend.list("stations"), "MerchantID", body.get("MerchantID").getAsInt());
            return station == null ? Backend.fail(2, "Station not found") : Backend.ok(detail(backend, station));
        });
    }

    private static JsonObject serviceList(Backend backend, JsonObject body) {
        double lat = body.get("Lat").getAsDouble(), lon = body.get("Lon").getAsDouble();
        int range = body.get("Range").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.list("stations")) {
            JsonObject station = element.getAsJsonObject();
            if (distance(lat, lon, station.get("Lat").getAsDouble(), station.get("Lon").getAsDouble()) > range) continue;
            if (body.has("filters") && body.get("filters").isJsonArray() && !passes(station, body.getAsJsonArray("filters"))) continue;
            found.add(station);
        }
        found.sort(Comparator.comparingDouble(s -> distance(lat, lon, s.get("Lat").getAsDouble(), s.get("Lon").getAsDouble())));
        JsonArray services = new JsonArray();
        JsonObject sum = new JsonObject();
        int available = 0, maintenance = 0, planned = 0;
        for (JsonObject station : found) {
            services.add(summary(backend, station));
            for (JsonElement point : station.getAsJsonArray("ChargePoints")) {
                int status = point.getAsJsonObject().get("Status").getAsInt();
                if (status == AVAILABLE) available++;
                else if (status == MAINTENANCE) maintenance++;
                else if (status == PLANNED) planned++;
            }
        }
        sum.addProperty("Available", available);
        sum.addProperty("Maintance", maintenance);
        sum.addProperty("Planned", planned);
        JsonArray operators = backend.list("operators").deepCopy();
        for (JsonElement operator : operators) backend.link(operator.getAsJsonObject(), "ImageUrl");
        JsonObject result = new JsonObject();
        result.add("Services", services);
        result.add("Operators", operators);
        result.add("ChargePointStatusSum", sum);
        return Backend.ok(result);
    }

    private static boolean passes(JsonObject station, JsonArray filters) {
        for (JsonElement element : filters) {
            JsonObject filter = element.getAsJsonObject();
            int type = filter.get("FilterType").getAsInt();
            boolean any = false;
            for (String value : filter.get("Values").getAsString().split(",")) {
                any |= matches(station, type, Integer.parseInt(value.trim()));
            }
            if (!any) return false;
        }
        return true;
    }

    private static boolean matches(JsonObject station, int type, int value) {
        switch (type) {
            case 1:
            case 2:
                for (JsonElement point : station.getAsJsonArray("ChargePoints")) {
                    for (JsonElement connector : point.getAsJsonObject().getAsJsonArray("Connectors")) {
                        if (connector.getAsJsonObject().get(type == 1 ? "Type" : "PowerType").getAsInt() == value) return true;
                    }
                }
                return false;
            case 3:
                return station.get("OperatorID").getAsInt() == value;
            case 8:
                return value == 1 && status(station) == AVAILABLE;
            default:
                return true;
        }
    }

    /** The station as GetServiceListV2 lists it (MerchantModel). */
    private static JsonObject summary(Backend backend, JsonObject station) {
        JsonObject model = new JsonObject();
        Backend.copy(station, model, "MerchantID", "MerchantName", "StationDescription", "StationCode", "Phone1", "Phone2",
                "Lat", "Lon", "Address", "District", "City", "Country", "OperatorID", "ImageUrl");
        backend.link(model, "ImageUrl");
        model.addProperty("OperatorType", operator(backend, station).get("OperatorType").getAsInt());
        model.add("Status", idValue(backend, "status", status(station)));
        model.addProperty("DcAvailable", matches(station, 2, 2));
        model.addProperty("CurrentlyOpen", open(station));
        return model;
    }

    /** The station in full (MerchanDetailModel). */
    private static JsonObject detail(Backend backend, JsonObject station) {
        JsonObject model = new JsonObject();
        Backend.copy(station, model, "MerchantName", "Phone1", "Phone2", "Lat", "Lon", "Address", "OtherOptions", "ImageUrl");
        backend.link(model, "ImageUrl");
        model.addProperty("CurrentlyOpen", open(station));
        for (String key : new String[]{"District", "City", "Country"}) {
            JsonObject place = new JsonObject();
            place.addProperty("ID", 0);
            place.add("Value", station.get(key));
            model.add(key, place);
        }
        model.add("Amenities", names(station.getAsJsonArray("Amenities")));
        model.add("PayMethods", names(station.getAsJsonArray("PayMethods")));
        JsonArray hours = new JsonArray();
        for (JsonElement day : station.getAsJsonArray("OpenDays")) {
            JsonObject range = new JsonObject();
            range.add("OpeningTime", station.get("OpeningTime"));
            range.add("ClosingTime", station.get("ClosingTime"));
            JsonObject entry = new JsonObject();
            entry.addProperty("DayOfTheWeekName", DayOfWeek.of(day.getAsInt()).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            entry.add("WorkingHours", ranges);
            hours.add(entry);
        }
        model.add("WorkingHours", hours);
        JsonArray photos = new JsonArray();
        for (JsonElement photo : station.getAsJsonArray("Photos")) {
            JsonObject item = new JsonObject();
            item.add("Url", photo);
            backend.link(item, "Url");
            photos.add(item);
        }
        model.add("Photos", photos);
        JsonArray services = new JsonArray();
        for (JsonElement element : station.getAsJsonArray("Services")) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            backend.link(service, "ServiceImgUrl");
            if (service.get("ServiceID").getAsInt() == CHARGING) service.add("Charge", charge(backend, station));
            services.add(service);
        }
        model.add("ServiceList", services);
        return model;
    }

    /** The charging service: its charge points with their connectors, and their summary (ChargeModel). */
    private static JsonObject charge(Backend backend, JsonObject station) {
        Map<Integer, JsonObject> connectorTypes = new LinkedHashMap<>();
        Map<Integer, JsonObject> powerTypes = new LinkedHashMap<>();
        Map<Integer, JsonObject> accessTypes = new LinkedHashMap<>();
        List<String> prices = new ArrayList<>();
        double score = 0;
        JsonArray points = new JsonArray();
        JsonObject operator = new JsonObject();
        operator.add("ID", station.get("OperatorID"));
        operator.add("Value", operator(backend, station).get("Name"));
        JsonArray seeded = station.getAsJsonArray("ChargePoints");
        for (JsonElement element : seeded) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject point = new JsonObject();
            Backend.copy(seed, point, "Code", "Model", "AvgScore", "CanReserve");
            point.add("Operator", operator);
            point.add("AccessType", idValue(backend, "access", seed.get("Access").getAsInt()));
            point.add("Status", idValue(backend, "status", seed.get("Status").getAsInt()));
            accessTypes.put(seed.get("Access").getAsInt(), point.getAsJsonObject("AccessType"));
            score += seed.get("AvgScore").getAsDouble();
            JsonArray connectors = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("Connectors")) {
                JsonObject connector = c.getAsJsonObject();
                String price = price(connector);
                JsonObject info = new JsonObject();
                info.add("PowerType", idValue(backend, "power", connector.get("PowerType").getAsInt()));
                info.addProperty("PriceText", connector.get("Kw").getAsInt() + " kW, " + price);
                connectors.add(info);
                connectorTypes.put(connector.get("Type").getAsInt(), idValue(backend, "connector", connector.get("Type").getAsInt()));
                powerTypes.put(connector.get("PowerType").getAsInt(), info.getAsJsonObject("PowerType"));
                if (!prices.contains(price)) prices.add(price);
            }
            point.add("ConnectorList", connectors);
            points.add(point);
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("AccessTypeName", values(accessTypes));
        charge.addProperty("PowerTypeName", values(powerTypes));
        charge.addProperty("PriceText", String.join(" / ", prices));
        charge.addProperty("StatusName", typeName(backend, "status", status(station)));
        charge.addProperty("AvgScore", seeded.size() == 0 ? 0 : score / seeded.size());
        JsonArray types = new JsonArray();
        connectorTypes.values().forEach(types::add);
        charge.add("ConnectorTypes", types);
        charge.add("ChargePointList", points);
        return charge;
    }

    private static String price(JsonObject connector) {
        return String.format(Locale.ROOT, "%.2f ₺/kWh", connector.get("Price").getAsDouble());
    }

    private static String values(Map<Integer, JsonObject> idValues) {
        List<String> texts = new ArrayList<>();
        for (JsonObject idValue : idValues.values()) texts.add(idValue.get("Value").getAsString());
        return String.join(", ", texts);
    }

    /** Available when a charge point is, else Maintenance when one is, else Planned. */
    private static int status(JsonObject station) {
        int best = PLANNED;
        for (JsonElement point : station.getAsJsonArray("ChargePoints")) {
            best = Math.min(best, point.getAsJsonObject().get("Status").getAsInt());
        }
        return best;
    }

    /** Open now by the station's days and hours, on this machine's clock. */
    private static boolean open(JsonObject station) {
        LocalDateTime now = LocalDateTime.now();
        String time = String.format(Locale.ROOT, "%02d:%02d", now.getHour(), now.getMinute());
        for (JsonElement day : station.getAsJsonArray("OpenDays")) {
            if (day.getAsInt() == now.getDayOfWeek().getValue()) {
                return station.get("OpeningTime").getAsString().compareTo(time) <= 0 && time.compareTo(station.get("ClosingTime").getAsString()) < 0;
            }
        }
        return false;
    }

    private static JsonObject operator(Backend backend, JsonObject station) {
        return Backend.find(backend.list("operators"), "ID", station.get("OperatorID").getAsInt());
    }

    /** The name of a status, access, power or connector type ("stationTypes"). */
    static String typeName(Backend backend, String table, int id) {
        return backend.data.getAsJsonObject("stationTypes").getAsJsonObject(table).get(String.valueOf(id)).getAsString();
    }

    private static JsonObject idValue(Backend backend, String table, int id) {
        JsonObject idValue = new JsonObject();
        idValue.addProperty("ID", id);
        idValue.addProperty("Value", typeName(backend, table, id));
        return idValue;
    }

    private static JsonArray names(JsonArray names) {
        JsonArray idValues = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject idValue = new JsonObject();
            idValue.addProperty("ID", i + 1);
            idValue.add("Value", names.get(i));
            idValues.add(idValue);
        }
        return idValues;
    }

    /** Metres along the earth's surface (a sphere of the mean radius). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}
