/*
 * Shows the mobile-number screen, whose request button opens OtpActivity; nothing entered here is
 * passed along.
 */
package com.dallevan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.otp.view.OtpActivity;

public class MobileLoginActivity extends AppCompatActivity {

    Button requestOTPButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_number_layout);
        ButterKnife.bind(this);
        // The button is found by id; the earlier ButterKnife.bind does not assign it.
        requestOTPButton=findViewById(R.id.button_request_otp);
        requestOTPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent=new Intent(MobileLoginActivity.this, OtpActivity.class);
                startActivity(loginIntent);
            }
        });
    }
}
