package com.cyvador;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeimalDigitFilter implements InputFilter {

    Pattern mPattern;

    public DeimalDigitFilter(int digitsBeforeZero,int digitsAfterZero) {
        // The pattern is built from the limits, so digitsBeforeZero 5 and
        // digitsAfterZero 3 give "[0-9]{0,5}+((\.[0-9]{0,3})?)||(\.)?".
        mPattern=Pattern.compile("[0-9]{0,"+digitsBeforeZero+"}+((\\.[0-9]{0,"+digitsAfterZero+"})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The text the field would hold after the new input is applied is matched;
        // returning "" drops the input and null keeps it unchanged.
        String result=dest.subSequence(0,dstart).toString()+source.subSequence(start,end)+dest.subSequence(dend,dest.length());
        Matcher matcher=mPattern.matcher(result);
        if(!matcher.matches())
            return "";
        return null;
    }
}
