/*
 * Keeps one basket object for the app and mirrors it to its own preferences file as a single JSON
 * string under "basket". getInstance restores it from that string, or starts a fresh one when
 * nothing readable is stored, then attaches the preferences handle. Basket changes (add, remove,
 * delete, empty, order id) save the whole object at once through SaveBasket. The form setters only
 * change memory until the next save. GetOrderRequest turns the products and form fields into the
 * server's order request.
 */
package com.caltevik.rscharge.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caltevik.rscharge.Api.Models.Request.InsertOrderRequest;
import com.caltevik.rscharge.Api.Models.SharzOrder;
import com.caltevik.rscharge.Api.Models.SharzOrderAddresses;
import com.caltevik.rscharge.Api.Models.SharzOrderDetail;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;
import java.util.List;

/**
 * The store basket: its products with their quantities, the billing and delivery details of the
 * order form and the order made of it. One instance, kept as JSON in the device's preferences on
 * each change and on SaveBasket; a basket not saved for a day is emptied by checkIsExpired.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PurchaseObject {
    /**
     * A separate preferences file from Config's, so emptying or rewriting the basket leaves the
     * settings alone.
     */
    private static final String PREFS = "purchase";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;
    private static PurchaseObject mInstance;
    /**
     * Transient, so Jackson leaves it out of the JSON. getInstance sets it on the restored or new
     * object, and SaveBasket needs it.
     */
    private transient SharedPreferences prefs;

    /**
     * Copies of the added products, each with its own Quantity. AddToBasket keeps at most one line
     * per RID.
     */
    private List<SharzProduct> products = new ArrayList<>();
    /**
     * Time of the last SaveBasket in epoch milliseconds. It is 0 in a never-saved basket, so
     * checkIsExpired empties that one.
     */
    private long savedAt;
    /**
     * Empty resets this to 0.
     */
    private int orderId;
    private boolean corporate;
    private String companyName;
    private String taxOffice;
    private String taxNo;
    private String nameLastname;
    private String citizenId;
    private boolean hasEFatura;
    private String address1;
    private String address2;
    private String postCode;
    private int cityId;
    private int districtId;
    /**
     * When true, GetOrderRequest sends only the billing address and ignores the delivery fields.
     */
    private boolean sameAddress;
    private String deliveryAddress1;
    private String deliveryAddress2;
    private String deliveryPostCode;
    private int deliveryCityId;
    private int deliveryDistrictId;

    private PurchaseObject() {
    }

    public static PurchaseObject getInstance(Context context) {
        if (mInstance == null) {
            // Only the first call reads storage; later calls return the object in memory as it is.
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A missing, empty or unreadable basket string gives null here rather than an
            // exception, so the new object below takes over.
            mInstance = (PurchaseObject) Utils.jsonStringToObject(prefs.getString("basket", ""), PurchaseObject.class);
            if (mInstance == null) {
                mInstance = new PurchaseObject();
            }
            // Set on both paths, because the object Jackson builds has no preferences handle.
            mInstance.prefs = prefs;
        }
        return mInstance;
    }

    public void SaveBasket() {
        // The timestamp is refreshed on every save, so any basket change pushes back the one-day
        // expiry.
        savedAt = System.currentTimeMillis();
        // The whole object is written each time. If serialization fails, jsonToString gives "",
        // which getInstance later reads as a new basket.
        prefs.edit().putString("basket", Utils.jsonToString(this)).apply();
    }

    public void checkIsExpired() {
        // Example: with savedAt at 10:00:00.000, a check exactly 24 hours later keeps the basket,
        // because the test is strictly greater; one millisecond later it is emptied.
        if (System.currentTimeMillis() - savedAt > EXPIRE_MILLIS) {
            // Empty saves, which also resets savedAt, so the next day counts from now.
            Empty();
        }
    }

    /** Drops the products and the order; the form's details stay for the next basket. */
    public void Empty() {
        products.clear();
        orderId = 0;
        SaveBasket();
    }

    public boolean isEmpty() {
        return products.isEmpty();
    }

    private SharzProduct find(int RID) {
        for (SharzProduct product : products) {
            // Linear search; the first line with the RID wins.
            if (product.RID == RID) return product;
        }
        return null;
    }

    public short GetProductCount(int RID) {
        SharzProduct product = find(RID);
        // 0 for a product that is not in the basket.
        return product == null ? 0 : product.Quantity;
    }

    /** One more of the product; its first unit puts a copy of it in the basket. */
    public void AddToBasket(SharzProduct model) {
        SharzProduct product = find(model.RID);
        if (product == null) {
            // A round trip through JSON gives a separate copy, so later quantity changes do not
            // touch the caller's model.
            product = (SharzProduct) Utils.jsonStringToObject(Utils.jsonToString(model), SharzProduct.class);
            product.Quantity = 0;
            products.add(product);
        }
        product.Quantity++;
        SaveBasket();
    }

    /** One less of the product; its line goes with the last unit. */
    public void RemoveFromBasket(int RID) {
        SharzProduct product = find(RID);
        if (product != null) {
            product.Quantity--;
            // A line that reaches zero or less is dropped, so no line stays in the list at 0.
            if (product.Quantity <= 0) products.remove(product);
            // Saved only when the product was present; an unknown RID changes and saves nothing.
            SaveBasket();
        }
    }

    public void DeleteFromBasket(int RID) {
        // Removes the whole line whatever its quantity. For an unknown RID, find gives null,
        // remove(null) removes nothing and the basket is still saved.
        products.remove(find(RID));
        SaveBasket();
    }

    /** The basket's own list: changes to it are changes to the basket. */
    public List<SharzProduct> getProducts() {
        return products;
    }

    public double GetTotalNormalPrice() {
        // Sum of price × quantity over the lines: 2 × 12.50 + 1 × 4.00 = 29.00. An empty basket
        // gives 0.
        double total = 0;
        for (SharzProduct product : products) {
            total += product.Price * product.Quantity;
        }
        return total;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * The Integer is unboxed, so a null argument throws NullPointerException before anything is
     * saved.
     */
    public void SetOrderId(Integer orderId) {
        this.orderId = orderId;
        SaveBasket();
    }

    /** The order of this basket for InsertOrder: the billing address first, then the delivery one unless it is the same. */
    public InsertOrderRequest GetOrderRequest(int userId, String sessionId) {
        InsertOrderRequest request = new InsertOrderRequest();
        request.Order = new SharzOrder();
        request.Order.UserRID = userId;
        // The total is recomputed from the current lines, not read from a stored value.
        request.Order.OrderTotal = GetTotalNormalPrice();
        request.Order.IsCorporate = corporate;
        request.Order.TaxOffice = taxOffice;
        request.Order.TaxNr = taxNo;
        // The tax fields and citizen id are sent whether or not the order is corporate.
        // companyName and nameLastname are not put into the order.
        request.Order.IdentificationNr = citizenId;
        request.Order.HasEInvoiceAccount = hasEFatura;
        request.OrderDetails = new ArrayList<>();
        for (SharzProduct product : products) {
            SharzOrderDetail detail = new SharzOrderDetail();
            detail.ProductRID = product.RID;
            detail.ProductCode = product.ProductCode;
            detail.ProductName = product.ProductName;
            detail.Quantity = product.Quantity;
            detail.Price = product.Price;
            detail.TaxRate = product.TaxRate;
            // Each line total is price × quantity, the same terms that make up OrderTotal.
            detail.Total = product.Price * product.Quantity;
            request.OrderDetails.add(detail);
        }
        request.OrderAddresses = new ArrayList<>();
        // The billing address is always the first entry.
        request.OrderAddresses.add(address(address1, address2, postCode, cityId, districtId));
        if (!sameAddress) {
            // With sameAddress the list has one entry; otherwise the delivery address follows as
            // the second.
            request.OrderAddresses.add(address(deliveryAddress1, deliveryAddress2, deliveryPostCode, deliveryCityId, deliveryDistrictId));
        }
        return request;
    }

    /** The two lines are joined with "~", as the profile keeps them. */
    private static SharzOrderAddresses address(String line1, String line2, String postCode, int cityId, int districtId) {
        SharzOrderAddresses address = new SharzOrderAddresses();
        // Example: "Main St 5" and "Flat 2" give "Main St 5~Flat 2". An empty or null second line
        // leaves the first line alone.
        address.Address = TextUtils.isEmpty(line2) ? line1 : line1 + "~" + line2;
        address.PostalCode = postCode;
        address.CityRID = cityId;
        address.DistrictRID = districtId;
        return address;
    }

    /**
     * These setters change memory only; SaveBasket or a basket change must follow for them to
     * survive a restart.
     */
    public boolean isCorporate() { return corporate; }
    public void setCorporate(boolean corporate) { this.corporate = corporate; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getTaxOffice() { return taxOffice; }
    public void setTaxOffice(String taxOffice) { this.taxOffice = taxOffice; }
    public String getTaxNo() { return taxNo; }
    public void setTaxNo(String taxNo) { this.taxNo = taxNo; }
    public String getNameLastname() { return nameLastname; }
    public void setNameLastname(String nameLastname) { this.nameLastname = nameLastname; }
    public String getCitizenId() { return citizenId; }
    public void setCitizenId(String citizenId) { this.citizenId = citizenId; }
    public boolean isHasEFatura() { return hasEFatura; }
    public void setHasEFatura(boolean hasEFatura) { this.hasEFatura = hasEFatura; }
    public String getAddress1() { return address1; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getPostCode() { return postCode; }
    public void setPostCode(String postCode) { this.postCode = postCode; }
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public int getDistrictId() { return districtId; }
    public void setDistrictId(int districtId) { this.districtId = districtId; }
    public boolean isSameAddress() { return sameAddress; }
    public void setSameAddress(boolean sameAddress) { this.sameAddress = sameAddress; }
    public String getDeliveryAddress1() { return deliveryAddress1; }
    public void setDeliveryAddress1(String deliveryAddress1) { this.deliveryAddress1 = deliveryAddress1; }
    public String getDeliveryAddress2() { return deliveryAddress2; }
    public void setDeliveryAddress2(String deliveryAddress2) { this.deliveryAddress2 = deliveryAddress2; }
    public String getDeliveryPostCode() { return deliveryPostCode; }
    public void setDeliveryPostCode(String deliveryPostCode) { this.deliveryPostCode = deliveryPostCode; }
    public int getDeliveryCityId() { return deliveryCityId; }
    public void setDeliveryCityId(int deliveryCityId) { this.deliveryCityId = deliveryCityId; }
    public int getDeliveryDistrictId() { return deliveryDistrictId; }
    public void setDeliveryDistrictId(int deliveryDistrictId) { this.deliveryDistrictId = deliveryDistrictId; }
}
