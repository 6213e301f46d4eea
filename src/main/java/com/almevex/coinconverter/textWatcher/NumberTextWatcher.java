/*
 * Reformats a number as it is typed into an EditText, using the default locale's grouping and
 * decimal separators, and forwards each callback to an optional second watcher. beforeTextChanged
 * saves the field's text into value. onTextChanged splices the inserted characters into that saved
 * text, turns a typed '.' into the locale's decimal separator, and records whether a fraction is
 * present. afterTextChanged then parses value, writes the formatted text back with this watcher
 * detached, and moves the cursor by the change in length.
 */
package com.almevex.coinconverter.textWatcher;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public class NumberTextWatcher implements TextWatcher {

    private final EditText et;
    private final DecimalFormat df;
    private final DecimalFormat dfnd;

    private final String groupingSep;
    private final String decimalSep;

    /**
     * Counts characters after the decimal separator, or the whole string when there is none. For
     * example, a 7-digit "1234567" is grouped, while 20 or more characters are left ungrouped.
     */
    private final int GROUPING_LENGTH_LIMIT = 20;
    private boolean hasFractionalPart;
    private final TextWatcher textWatcher;
    private String value;
    private final boolean nonUsFormat;

    public NumberTextWatcher(EditText et, TextWatcher textWatcher) {
        this.textWatcher = textWatcher;

        Locale locale = Locale.getDefault();
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(locale);
        char groupingSeparator = otherSymbols.getGroupingSeparator();
        char decimalSeparator = otherSymbols.getDecimalSeparator();
        groupingSep = String.valueOf(groupingSeparator);
        decimalSep = String.valueOf(decimalSeparator);


        // Integer-only pattern, used while no decimal separator has been typed.
        dfnd = new DecimalFormat("#,###", otherSymbols);

        df = new DecimalFormat("#,###.###", otherSymbols);
        // Keeps a just-typed trailing separator, so "12." formats as "12." and not "12".
        df.setDecimalSeparatorAlwaysShown(true);

        this.et = et;
        hasFractionalPart = false;
        // True when the locale uses ',' or another character as its decimal separator, so a typed
        // '.' must be mapped to it.
        nonUsFormat = !decimalSep.equals(".");
        value = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {

        // Empty text is left alone and is not forwarded to the second watcher's afterTextChanged.
        if (s.toString().isEmpty()) return;
        // Detached so the setText calls below do not re-enter this watcher.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();
            // Parses the spliced value, not s, so a '.' mapped in onTextChanged is already the
            // locale separator.
            String v = value.replace(groupingSep, "");
            // A lone separator parses as zero instead of failing.
            if (v.equals(decimalSep)) v = "0" + decimalSep;
            Number n = df.parse(v);
            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                // Otherwise the spliced text goes back unchanged, which keeps digits that df would
                // drop, such as trailing zeros after the separator.
                if (s.toString().startsWith(decimalSep)) et.setText(df.format(n));
                else et.setText(value);
            } else {
                // Long values are left unformatted
                int decIndex = v.indexOf(decimalSep) + 1;
                if (v.length() - decIndex < GROUPING_LENGTH_LIMIT) {
                    et.setText(dfnd.format(n));
                } else {
                    et.setText(v);
                }
            }
            endlen = et.getText().length();
            // The cursor shifts by the number of separators added or removed. Typing "9" after
            // "999" gives "9999" with the cursor at 4; it formats to "9,999", length 5, so the
            // cursor goes to 5.
            int sel = Math.max(0, cp + (endlen - inilen));
            if (sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                et.setSelection(et.getText().length() - 1);
            }
        } catch (NumberFormatException | ParseException nfe) {
            // A failed parse only logs, and the field keeps the user's text.
            nfe.printStackTrace();
        }

        // Outside the try, so the watcher is re-attached even after a parse failure.
        et.addTextChangedListener(this);

        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot of the pre-edit text that onTextChanged splices into, using start and before.
        value = et.getText().toString();

        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(s.toString().isEmpty()) {
            if (textWatcher != null)
                textWatcher.onTextChanged(s, start, before, count);
            return;
        }

        // Rebuild the value from the changed range, mapping '.' to the locale's decimal separator
        String newValue = s.toString().substring(start, start + count);
        // The before characters at start are replaced. For example, with value "1,234", start 5,
        // before 0 and inserted "5", the result is "1,2345".
        String preString = value.substring(0, start);
        String postString = value.substring(start + before);

        // Only an inserted text that is exactly "." is mapped, not pasted text that contains one.
        if (".".equals(newValue) && nonUsFormat) {
            newValue = decimalSep;
        }

        value = preString + newValue + postString;

        // Read by afterTextChanged to choose between df and dfnd.
        hasFractionalPart = value.contains(decimalSep);

        if (textWatcher != null) {
            // The second watcher gets the number without grouping, while start, before and count
            // still refer to the formatted text.
            String cleanValue = value.replace(groupingSep,"");
            if (cleanValue.equals(decimalSep)) cleanValue = "0" + decimalSep;

            textWatcher.onTextChanged(cleanValue, start, before, count);
        }
    }

    private String replicate(char c, int l){
        // Builds l copies of c by replacing the NUL characters of a new char array.
        return new String(new char[l]).replace("\0", c + "");
    }
}
