/*
 * Envelope for every reply. Jackson binds the public fields by their exact names, so JSON keys
 * need this capitalisation.
 */
package com.caltevik.rscharge.Api.Models;

public class ApiResponse<T> {
    public T Result;
    public int ResponseStatus;
    public String Description;
}
