/*
 * Turns an amount string into words: commas are stripped and the value is rounded to two places.
 * The whole part and the paise are each spelt out by inWords, which splits a number into crore,
 * lakh, thousand, hundred and a last two-digit group and names each group through belowHundred.
 */
package com.bridevia.sipparentapp.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in words the way an Indian receipt does: crore, lakh and thousand, then rupees
 * and paise, for example "12,05,000.50" as "Twelve Lakh Five Thousand Rupees And Fifty Paise Only".
 */
public class ConvertDecimalToNumber {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String convertToIndianCurrency(String amount) {
        // Rounds half up to paise, so "10.005" becomes 10.01; text that isn't a number makes
        // BigDecimal throw NumberFormatException.
        BigDecimal value = new BigDecimal(amount.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
        long rupees = value.longValue();
        int paise = value.subtract(BigDecimal.valueOf(rupees)).movePointRight(2).intValue();
        // A zero whole part would give empty words, so "Zero" is written instead; zero paise adds
        // no paise clause.
        String words = (rupees == 0 ? "Zero" : inWords(rupees)) + " Rupees";
        if (paise > 0) {
            words += " And " + inWords(paise) + " Paise";
        }
        return words + " Only";
    }

    private static String inWords(long number) {
        StringBuilder words = new StringBuilder();
        long crore = number / 10000000;
        if (crore > 0) {
            words.append(inWords(crore)).append(" Crore ");
        }
        number %= 10000000;
        // For 1205000 this gives 12 lakh, 1205 % 100 = 5 thousand, 0 hundred and a last group of
        // 0, so the result is "Twelve Lakh Five Thousand"; zero groups are skipped.
        long[] parts = {number / 100000, number / 1000 % 100, number / 100 % 10, number % 100};
        String[] names = {" Lakh ", " Thousand ", " Hundred ", ""};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] > 0) {
                words.append(belowHundred((int) parts[i])).append(names[i]);
            }
        }
        return words.toString().trim();
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return UNITS[number];
        }
        return (TENS[number / 10] + " " + UNITS[number % 10]).trim();
    }
}
