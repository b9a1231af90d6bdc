/*
 * Shows a full-screen offer dialog with close, ads-free and premium buttons, all driven by one
 * touch handler. onStart stretches the dialog window to the screen and keeps the screen on.
 * onResume makes the window background transparent so only the inflated layout shows. Each button
 * darkens while pressed and acts when the finger lifts. Close and ads-free log an analytics event
 * and dismiss the dialog. The premium button needs an internet connection before it starts the
 * purchase flow.
 */
package com.veltetia.pregicare.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.payment.utils.InternetChecker;
import com.veltetia.pregicare.utils.MessageUtils;

public class PremiumOfferFragment extends DialogFragment implements View.OnTouchListener {
    Context context;
    MainActivity mainActivity;
    /**
     * All three buttons get this fragment as their touch listener in onCreateView, and onTouch
     * tells them apart by view id.
     */
    ImageButton closePremiumOffer,ads_free_button,premium_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mainActivity = (MainActivity) getActivity();
    }
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // The window is set up only when a dialog has been created.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

            dialog.getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_offer, container, false);

        closePremiumOffer=view.findViewById(R.id.closePremiumOffer);
        closePremiumOffer.setOnTouchListener(this);

        ads_free_button=view.findViewById(R.id.ads_free_button);
        ads_free_button.setOnTouchListener(this);

        premium_button=view.findViewById(R.id.premium_button);
        premium_button.setOnTouchListener(this);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean  onTouch(View v, MotionEvent event) {
        if (v.getId()==R.id.closePremiumOffer) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The multiply filter darkens the button only while the finger is down; CANCEL and
                // UP clear it again.
                closePremiumOffer.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                closePremiumOffer.getBackground().setColorFilter(null);
            } else   if (event.getAction() == MotionEvent.ACTION_UP) {
                closePremiumOffer.getBackground().setColorFilter(null);
                mainActivity.handleEventTrackingAnalytics("Payment Screen", "Closed the Screen");
                dismiss();
            }
        }else   if (v.getId()==R.id.ads_free_button) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ads_free_button.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ads_free_button.getBackground().setColorFilter(null);
                } else   if (event.getAction() == MotionEvent.ACTION_UP) {
                    ads_free_button.getBackground().setColorFilter(null);
                    mainActivity.handleEventTrackingAnalytics("Payment Screen", "Ads Clicked");
                    dismiss();
                }
            } else   if (v.getId()==R.id.premium_button) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    premium_button.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    premium_button.getBackground().setColorFilter(null);
                } else   if (event.getAction() == MotionEvent.ACTION_UP) {
                    premium_button.getBackground().setColorFilter(null);
                    // Without a connection only a toast appears, and the dialog stays open.
                    if( InternetChecker.checkNow(mainActivity)) {
                        if(mainActivity.pregicarePaymentSKUDetails!=null){
                            // The purchase flow starts only when the SKU details are already
                            // loaded. If they are missing, the dialog still logs the event and
                            // dismisses below.
                            mainActivity.LaunchPurchaseFlow(mainActivity.pregicarePaymentSKUDetails,true);
                        }else{
                            Log.d("premiumOffer","pregicarePaymentSKUDetails  is null");
                        }

                        mainActivity.handleEventTrackingAnalytics("Payment Screen", "Payment the Screen");
                        dismiss();
                    }else{
                        MessageUtils.showCustomToast(mainActivity,"Please connect to internet first  ");
                    }
                }
            }
        // Returning true consumes every event on these buttons, so no click listener on them would
        // fire.
        return true;
    }
}
