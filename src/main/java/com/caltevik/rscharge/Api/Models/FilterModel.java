/*
 * One GetAllFilters group, holding a title and its list of FilterValueModel entries.
 */
package com.caltevik.rscharge.Api.Models;

import java.util.List;

public class FilterModel {
    public int FilterType;
    public int ContentType;
    public String Title;
    public List<FilterValueModel> Values;
}
