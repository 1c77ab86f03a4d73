/*
 * Operator record bound from JSON: an integer ID, a name and an image URL.
 */
package com.caltevik.rscharge.Api.Models;

public class Operator {
    public int ID;
    public String Name;
    public String ImageUrl;
}
