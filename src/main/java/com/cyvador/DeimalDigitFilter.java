package com.cyvador;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeimalDigitFilter implements InputFilter {

    Pattern mPattern;

    public DeimalDigitFilter(int digitsBeforeZero,int digitsAfterZero) {
        // The pattern is built from the limits minus one, so digitsBeforeZero 5 and
        // digitsAfterZero 3 give "[0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?".
        mPattern=Pattern.compile("[0-9]{0,"+(digitsBeforeZero-1)+"}+((\\.[0-9]{0,"+(digitsAfterZero-1)+"})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Only the text already in the field is matched, before the new input is applied;
        // returning "" drops the input and null keeps it unchanged.
        Matcher matcher=mPattern.matcher(dest);
        if(!matcher.matches())
            return "";
        return null;
    }
}
