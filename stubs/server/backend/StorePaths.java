package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in's paths for the store: the "products" with their stock, orders (InsertOrder checks
 * the lines against the stock and prices them), and the payment of an order (Payment with
 * ServiceID -2). A card payment answers the address of the bank's 3D-secure page for the order
 * (GET /3d/<order>), whose button leads to the result page (/3d/<order>/WirecardPaymentVia3DSecure.result):
 * "SUCCESS" and the order paid when paymentsApproved is set, else "FAILED". A wallet card (method
 * "9") has been charged by the wallet already (WalletPaths checks its purchase): the order is paid.
 */
class StorePaths {
    static void register(Backend backend) {
        backend.addSignedIn("GetSharzProducts", (body, user) -> {
            JsonArray products = backend.list("products").deepCopy();
            for (JsonElement product : products) backend.link(product.getAsJsonObject(), "ImageUrl1", "ImageUrl2", "ImageUrl3");
            return Backend.ok(products);
        });
        backend.addSignedIn("InsertOrder", (body, user) -> {
            if (body.getAsJsonObject("Order").get("UserRID").getAsInt() != user.get("UserID").getAsInt()) return Backend.fail(2, "The order is not yours.");
            JsonArray details = body.getAsJsonArray("OrderDetails");
            JsonArray addresses = body.getAsJsonArray("OrderAddresses");
            if (details.size() == 0) return Backend.fail(2, "The basket is empty.");
            if (addresses.size() == 0 || addresses.get(0).getAsJsonObject().get("Address").getAsString().isEmpty()) return Backend.fail(2, "Enter the invoice address.");
            double total = 0;
            for (JsonElement element : details) {
                JsonObject detail = element.getAsJsonObject();
                JsonObject product = Backend.find(backend.list("products"), "RID", detail.get("ProductRID").getAsInt());
                int quantity = detail.get("Quantity").getAsInt();
                if (product == null) return Backend.fail(2, "The store has no such product.");
                if (quantity < 1 || quantity > product.get("StockCount").getAsInt()) return Backend.fail(2, product.get("ProductName").getAsString() + " is out of stock.");
                total += product.get("Price").getAsDouble() * quantity;
            }
            JsonObject order = new JsonObject();
            order.addProperty("RID", 1000 + backend.list("orders").size() + 1);
            order.addProperty("UserRID", user.get("UserID").getAsInt());
            order.addProperty("Total", total);
            order.add("OrderDetails", details);
            order.add("OrderAddresses", addresses);
            order.addProperty("Paid", false);
            backend.list("orders").add(order);
            return Backend.ok(order.get("RID").getAsInt());
        });
    }

    /** Payment with ServiceID -2: the user's unpaid order (Token) for its whole amount. */
    static JsonObject payment(Backend backend, JsonObject user, JsonObject body) {
        JsonObject order = order(backend, body.get("Token").getAsString());
        if (order == null || order.get("UserRID").getAsInt() != user.get("UserID").getAsInt() || order.get("Paid").getAsBoolean()) {
            return Backend.fail(2, "No unpaid order has this number.");
        }
        if (body.get("Amount").getAsInt() != Math.round(order.get("Total").getAsDouble() * 100)) return Backend.fail(2, "The amount does not match the order.");
        if ("9".equals(body.get("PaymentMethod").getAsString())) {
            order.addProperty("Paid", true);
            return Backend.ok(order.get("RID").getAsString());
        }
        return Backend.ok(backend.root() + "3d/" + order.get("RID").getAsInt());
    }

    /** The bank's pages: GET /3d/<order> and its result page. */
    static byte[] page(Backend backend, URI uri) {
        String[] parts = uri.getPath().split("/");
        synchronized (backend) {
            JsonObject order = parts.length > 2 ? order(backend, parts[2]) : null;
            if (order == null) return null;
            String page;
            if (parts.length == 3) {
                page = "<html><body><h3>3D Secure</h3><p>Order " + parts[2] + ": " + String.format("%.2f", order.get("Total").getAsDouble()) + " TL</p>"
                        + "<form method=\"post\" action=\"" + backend.root() + "3d/" + parts[2] + "/WirecardPaymentVia3DSecure.result\">"
                        + "<button type=\"submit\">Confirm</button></form></body></html>";
            } else {
                if (backend.paymentsApproved) order.addProperty("Paid", true);
                page = order.get("Paid").getAsBoolean() ? "SUCCESS" : "FAILED";
            }
            return page.getBytes(StandardCharsets.UTF_8);
        }
    }

    private static JsonObject order(Backend backend, String rid) {
        return Backend.find(backend.list("orders"), "RID", rid);
    }
}
