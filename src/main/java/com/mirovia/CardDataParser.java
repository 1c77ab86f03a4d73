package com.mirovia;

import android.util.Log;

import cardtek.masterpass.util.MasterPassInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public final class CardDataParser {
    /**
     * Group 1 is 1 to 19 digits before the D, and group 2 is four digits read as yyMM. Group 3 is
     * an optional three digits, and group 4 is the rest.
     */
    public static final Pattern cardPattern = Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)");

    // Reads the card number and expiry month from the card data into the card entry.
    public static boolean parseCard(CardEntry card, byte[] cardBytes) {
        byte[] track2 = TlvReader.read(cardBytes,
                new TlvTag[]{TagConstants.RECORD_TAG, TagConstants.TRACK2_TAG});
        // A null result returns false before card is touched.
        if (track2 == null) {
            return false;
        }
        String cardInfo = ByteStringCodec.toText(track2);
        Matcher matcher = cardPattern.matcher(cardInfo);
        // find, not matches, so the match may start anywhere in the text.
        if (!matcher.find()) {
            return false;
        }
        // The card number is stored before the date is parsed, so a false return below still
        // leaves it changed.
        card.cardNumber = matcher.group(1);
        // Two-digit yy is placed in the century window from 80 years back to 20 years ahead.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMM", Locale.getDefault());
        try {
            Date expiryDate = dateFormat.parse(matcher.group(2));
            // The expiry becomes the first day of that month at 00:00.
            card.expiryDate = DateUtils.truncate(expiryDate, Calendar.MONTH);
        } catch (ParseException e) {
            Log.e(MasterPassInfo.TAG, "Unparsable expire card date : {} - " + e.getMessage());
            return false;
        }
        String serviceCode = matcher.group(3);
        if (serviceCode != null && serviceCode.length() == 3) {
            serviceCode = StringUtils.rightPad(serviceCode, 4, "0");
            BitReader bits = new BitReader(ByteStringCodec.fromText(serviceCode));
            ServiceCodeInterchange interchange = (ServiceCodeInterchange) CodedEnums.find(bits.readBits(4), ServiceCodeInterchange.class);
            ServiceCodeAuthorization authorization = (ServiceCodeAuthorization) CodedEnums.find(bits.readBits(4), ServiceCodeAuthorization.class);
            ServiceCodeServices services = (ServiceCodeServices) CodedEnums.find(bits.readBits(4), ServiceCodeServices.class);
        }
        return true;
    }
}
