/*
 * One GetFaqs category. CategoryID is a string here, and Items lists its FaqItem entries.
 */
package com.caltevik.rscharge.Api.Models;

import java.util.List;

public class FaqModel {
    public String CategoryName;
    public String CategoryID;
    public List<FaqItem> Items;
}
