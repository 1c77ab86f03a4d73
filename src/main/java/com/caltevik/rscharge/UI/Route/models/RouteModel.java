/*
 * One route's start, end and distance texts together with its merchant list.
 */
package com.caltevik.rscharge.UI.Route.models;

import java.util.List;

public class RouteModel {
    public String StartPlace;
    public String EndPlace;
    public String Distance;
    public List<MerchantModelDTO> merchantModelDTOList;
}
