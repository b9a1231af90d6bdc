package com.veltetia.pregicare.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.saving.SharedPreference;

import java.util.Calendar;

/**
 * The launcher: asks once for the first day of the last period, which MainActivity counts the
 * pregnancy week from, then opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    DatePicker periodDatePicker;
    Button startButton;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference();

        if (sharedPreference.isLoggedIn(this)) {
            openMainActivity();
            return;
        }
        setContentView(R.layout.login_layout);

        // From today back to 279 days ago, so the week is 1 to 40, the weeks the week screens hold.
        Calendar c = Calendar.getInstance();
        periodDatePicker = findViewById(R.id.periodDatePicker);
        periodDatePicker.setMaxDate(c.getTimeInMillis());
        periodDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        c.add(Calendar.DAY_OF_YEAR, -279);
        periodDatePicker.setMinDate(c.getTimeInMillis());

        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Months are saved from 1, as MainActivity.getTheCurrentDate counts them.
                sharedPreference.setYear(LoginActivity.this, periodDatePicker.getYear());
                sharedPreference.setMonth(LoginActivity.this, periodDatePicker.getMonth() + 1);
                sharedPreference.setDay(LoginActivity.this, periodDatePicker.getDayOfMonth());
                sharedPreference.setLoggedIn(LoginActivity.this, true);
                openMainActivity();
            }
        });
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
