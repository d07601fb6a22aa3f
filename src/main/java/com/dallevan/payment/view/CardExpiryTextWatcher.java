/*
 * Formats a card expiry field as the user types and reports validity through ErrorListener. Each
 * edit strips slashes, takes the first two digits as the month and the rest as the year, and flags
 * a month outside 1–12 or an expiry before the current month. It then rewrites the text through
 * CreditCardUtils.handleExpiration while the watcher is detached. setErrorListener must be called
 * before the first edit, because afterTextChanged calls the listener without a null check.
 */
package com.dallevan.payment.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dallevan.R;
import com.dallevan.views.CreditCardUtils;

import java.util.Calendar;

public class CardExpiryTextWatcher implements TextWatcher {

    Activity activity;
    boolean mValidateCard =true;
    private EditText expireEditText;
    private ErrorListener errorListener;

    public CardExpiryTextWatcher(Activity activity, EditText expiry) {
        this.activity = activity;
        expireEditText = expiry;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the error state on every edit, so only the checks below can set it again.
        errorListener.hasError(false);
        String year = "";
        String newString;
        newString = s.toString();
        newString = newString.replace("/", "");
        if (newString.length() >= 2) {
            String mm = newString.substring(0, 2);
            if (newString.length() > 2) {
                year = newString.substring(2);
            }

            if (mValidateCard == true) {
                int month = Integer.parseInt(mm);
                // An invalid month such as "13" or "00" sets the error and returns before
                // reformatting, leaving the typed text as it is.
                if (month <= 0 || month >= 13 ) {
                    expireEditText.setError(activity.getString(R.string.invalid_month));
                    errorListener.hasError(true);
                    return;
                }
                if (newString.length() >= 4) {
                    validation(newString, year, month);
                }
            }
            // Only the month goes on as newString; handleExpiration receives the year separately.
            newString = mm;
        }

        int cl = expireEditText.getText().length();
        int selectionStart = expireEditText.getSelectionEnd();
        String finalString = CreditCardUtils.handleExpiration(newString, year);
        // Detaching the watcher stops setText from calling afterTextChanged again and looping.
        expireEditText.removeTextChangedListener(this); // Remove listener
        expireEditText.setText(finalString);
        expireEditText.setSelection(finalString.length()); // Move cursor to end.
        expireEditText.addTextChangedListener(this); // Add back the listener

        int cl2 = finalString.length();
        // When the text did not grow and the old cursor lies inside the new text, the cursor goes
        // back there instead of to the end.
        if (cl2 <= cl && selectionStart < cl2)
            expireEditText.setSelection(selectionStart);
    }

    private void validation(String s, String year, int month) {
        if (s.length() >= 4) {
            int expiryYear = Integer.parseInt(year);
            Calendar calendar = Calendar.getInstance();
            int curYear = calendar.get(Calendar.YEAR);
            int curmonth = calendar.get(Calendar.MONTH)+1;
            // Turns two year digits into a full year by adding the current millennium: in any year
            // from 2000 to 2999 this adds 2000, so "25" becomes 2025.
            expiryYear += (curYear / 1000) * 1000;
            if (expiryYear < curYear || (expiryYear == curYear && month < curmonth)) {
                expireEditText.setError(activity.getString(R.string.card_expired));
                errorListener.hasError(true);
            }
        }
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;

    }

    public interface ErrorListener {
        void hasError(boolean hasError);
    }

}
