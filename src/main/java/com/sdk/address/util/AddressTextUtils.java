/*
 * Text helpers for address display. One trims a trailing city character from a city name. The
 * other two build a SpannableString and color every literal match of one or more search strings
 * with a ForegroundColorSpan.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressTextUtils {

    /**
     * Null or empty input returns "". The trailing character is removed only when it equals the
     * R.string.poi_one_address_city resource and the name is longer than two characters. So a
     * three-character name loses its last character, and a two-character name is kept whole.
     */
    public static String stripCitySuffix(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence lastChar = cityName.subSequence(cityName.length() - 1, cityName.length());
            // lastChar always has length 1, so this can only match when the resource string is a
            // single character.
            if (context.getResources().getString(R.string.poi_one_address_city).equals(lastChar)) {
                if (cityName.length() > 2) {
                    cityName = cityName.subSequence(0, cityName.length() - 1);
                }
            }
            return cityName.toString();
        } else {
            return "";
        }
    }


    /**
     * Highlight spannable string.
     */
    public static SpannableString highlight(int color, String allname, String querystr) {
        // Matches are found left to right without overlap, and each gets its own span. For
        // example, "aXbX" with query "X" gets spans [1,2) and [3,4). "aaa" with query "aa" gets
        // only [0,2).
        SpannableString spannable = new SpannableString(allname);
        // querystr is matched literally, so characters like ( or * are plain text.
        Pattern p = Pattern.compile(Pattern.quote(querystr));
        Matcher mc = p.matcher(spannable);
        while (mc.find()) {
            int start = mc.start();
            int end = mc.end();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Each search string is matched literally on its own, and matches from different strings can
     * overlap. No search strings means no spans.
     */
    public static SpannableString highlightAll(int color, String allname, String... searchStr) {
        SpannableString spannable = new SpannableString(allname);
        // Each string is searched over the whole text on its own. A later string can color ranges
        // an earlier one already colored.
        for (int i =  0; i< searchStr.length;i++) {
            Pattern p = Pattern.compile(Pattern.quote(searchStr[i]));
            Matcher mc = p.matcher(spannable);
            while (mc.find()) {
                int start = mc.start();
                int end = mc.end();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
