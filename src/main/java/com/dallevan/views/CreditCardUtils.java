package com.dallevan.views;

/**
 * Formats the card number and expiry date as they are typed on the payment screen.
 */
public class CreditCardUtils {
    private static final int AMEX_LENGTH = 15;
    private static final int CARD_LENGTH = 16;
    private static final int[] AMEX_GROUPS = {4, 6, 5};
    private static final int[] CARD_GROUPS = {4, 4, 4, 4};

    public enum CardType {
        AMEX_CARD,
        OTHER_CARD
    }

    private CreditCardUtils() {
    }

    /**
     * American Express numbers start with 34 or 37; every other number is grouped alike.
     */
    public static CardType selectCardType(String number) {
        if (number.startsWith("34") || number.startsWith("37")) {
            return CardType.AMEX_CARD;
        }
        return CardType.OTHER_CARD;
    }

    /**
     * Keeps only the digits, at most as many as the card type has, and groups them with single
     * spaces: "4111111111111111" gives "4111 1111 1111 1111", "378282246310005" gives
     * "3782 822463 10005".
     */
    public static String handleCardNumber(String inputCardNumber) {
        String digits = inputCardNumber.replaceAll("\\D", "");
        boolean amex = selectCardType(digits) == CardType.AMEX_CARD;
        int[] groups = amex ? AMEX_GROUPS : CARD_GROUPS;
        int maxLength = amex ? AMEX_LENGTH : CARD_LENGTH;
        if (digits.length() > maxLength) {
            digits = digits.substring(0, maxLength);
        }
        StringBuilder formatted = new StringBuilder();
        int start = 0;
        for (int group : groups) {
            if (start >= digits.length()) {
                break;
            }
            int end = Math.min(start + group, digits.length());
            if (start > 0) {
                formatted.append(' ');
            }
            formatted.append(digits, start, end);
            start = end;
        }
        return formatted.toString();
    }

    /**
     * Joins month and year as "MM/YY". The slash appears only once a year digit is typed, so
     * deleting back over it is possible; the year is cut to two digits. "12" and "" give "12",
     * "12" and "345" give "12/34".
     */
    public static String handleExpiration(String month, String year) {
        if (year.isEmpty()) {
            return month;
        }
        if (year.length() > 2) {
            year = year.substring(0, 2);
        }
        return month + "/" + year;
    }
}
