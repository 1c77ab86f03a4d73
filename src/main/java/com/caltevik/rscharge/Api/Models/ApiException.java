/*
 * Wraps a failed ApiResponse as a Throwable. Its message and status code are read directly from
 * that response, so the response must not be null.
 */
package com.caltevik.rscharge.Api.Models;

public class ApiException extends Throwable {

    ApiResponse response;
    public ApiException(ApiResponse response){
        this.response=response;
    }

    public ApiResponse getResponse() {
        return response;
    }

    @Override
    public String getMessage() {
        return response.Description;
    }

    public int getStatusCode(){
        return response.ResponseStatus;
    }
}
