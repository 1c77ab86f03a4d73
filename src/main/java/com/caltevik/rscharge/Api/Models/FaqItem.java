/*
 * One question-and-answer pair inside FaqModel.Items.
 */
package com.caltevik.rscharge.Api.Models;

public class FaqItem {
    public String Question;
    public String Answer;
}
