/*
 * Holds a station's details in public fields and adds readers over them. Two readers join the
 * Value texts of the amenity and payment lists, and getCharge picks out the charging service from
 * the service list.
 */
package com.caltevik.rscharge.Api.Models.Merchant;

import com.caltevik.rscharge.Api.Models.ServiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of GetMerchantById: a station with its address, hours, photos and services.
 */
public class MerchanDetailModel {
    public String ImageUrl;
    public String MerchantName;
    public String Address;
    public String Phone1;
    public String Phone2;
    public double Lat;
    public double Lon;
    public boolean CurrentlyOpen;
    public IDValueModel District;
    public IDValueModel City;
    public IDValueModel Country;
    public List<IDValueModel> Amenities;
    public List<IDValueModel> PayMethods;
    public List<OtherOptionModel> OtherOptions;
    public List<WorkingHourModel> WorkingHours;
    public List<Photo> Photos;
    public List<ServiceModel> ServiceList;

    public static class Photo {
        public String Url;
    }

    public String strGetAmentites() {
        return join(Amenities);
    }

    public String strGetPayMethods() {
        return join(PayMethods);
    }

    /** The charging service among the station's services, or null when it has none. */
    public ChargeModel getCharge() {
        // Checks the services in list order and returns the first Charge found. ServiceList must
        // not be null, or the loop throws.
        for (ServiceModel service : ServiceList) {
            if (service.Charge != null) {
                return service.Charge;
            }
        }
        return null;
    }

    /**
     * Keeps list order and joins with a comma and a space: values A and B give "A, B". An empty
     * list gives an empty string, a null Value becomes "null", and a null list throws.
     */
    private static String join(List<IDValueModel> values) {
        List<String> texts = new ArrayList<>();
        for (IDValueModel value : values) {
            texts.add(value.Value);
        }
        return String.join(", ", texts);
    }
}
