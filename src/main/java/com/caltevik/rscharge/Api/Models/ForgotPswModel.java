/*
 * Result of ForgetPassword: a reminder-type string and a password string.
 */
package com.caltevik.rscharge.Api.Models;

public class ForgotPswModel {
    public String ReminderType;
    public String Password;

}
