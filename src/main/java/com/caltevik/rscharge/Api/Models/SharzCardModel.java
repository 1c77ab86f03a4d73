/*
 * One GetUserSharzCards element: a card-number string with an integer status and type.
 */
package com.caltevik.rscharge.Api.Models;

public class SharzCardModel {
    public String CardNr;
    public int Status;
    public int CardType;
    public String Info;
}
