package com.mirovia;

/**
 * One bank of a DigitalLoanListResult, bound by Gson from an entry of BankList; nothing reads its
 * fields.
 */
public class BankItem {
}
