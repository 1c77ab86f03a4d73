package com.caltevik.rscharge.Helpers;

import java.security.SecureRandom;
import java.util.Calendar;

/**
 * The first part of a request's clientKey: the calendar's second in base 36, then random letters
 * and digits up to the length.
 */
public class CodeGenerator {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String generateCode(int length, Calendar calendar) {
        StringBuilder code = new StringBuilder(Long.toString(calendar.getTimeInMillis() / 1000, 36).toUpperCase());
        while (code.length() < length) {
            code.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return code.substring(0, length);
    }
}
