/*
 * Receives SMS Retriever broadcasts and turns each status into a call on the OTPReceiveListener
 * set through setOTPListener. Error statuses map to onOTPReceivedError and a timeout maps to
 * onOTPTimeOut. A successful status cuts a six-character code out of the message text and passes
 * it to onOTPReceived. Until a listener is set, each result is dropped.
 */
package com.dallevan.otp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SMSReceiver extends BroadcastReceiver {

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener listener)
    {
        this.otpListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the retrieved-SMS action is handled; any other intent is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {

            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than the five listed fall through the switch with no callback.
            switch (status.getStatusCode())
            {
                case CommonStatusCodes.API_NOT_CONNECTED :

                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("API NOT CONNECTED");
                    }
                    break;

                case CommonStatusCodes.NETWORK_ERROR :

                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("NETWORK ERROR");
                    }
                    break;

                case CommonStatusCodes.ERROR :

                    if (otpListener != null) {
                        otpListener.onOTPReceivedError("SOME THING WENT WRONG");
                    }
                    break;

                case CommonStatusCodes.TIMEOUT :

                    if (otpListener != null) {
                        otpListener.onOTPTimeOut();
                    }
                    break;

                case CommonStatusCodes.SUCCESS :

                    Log.i("status_code", "status_code"+status.getStatusCode());

                    // The message extra holds the full SMS text. substring(29,35) takes indices 29
                    // through 34, which are exactly the six characters onOTPReceived splits into
                    // boxes.
                    String message = (String)extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Log.i("message", "message received");

                    // The OTP sits at a fixed position in the SMS text
                    String checkOtpOnly=message.substring(29,35);
                    Log.i("OTPONLY", "checkotponly extracted");

                    if (otpListener != null) {
                        otpListener.onOTPReceived(checkOtpOnly);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by OtpActivity, where only onOTPReceived changes the screen.
     */
    public interface OTPReceiveListener {

        void onOTPReceived(String otp);
        void onOTPReceivedError(String error);
        void onOTPTimeOut();
    }
}
