/*
 * Drives a screen with a header showing the baby's age and today's date, a three-tab row whose
 * labels and icons follow the active category, a content area swapped by fragment name, a side
 * drawer and a banner ad. On create it opens the bundled read-only database, turns the saved start
 * day into a day count and then a week number, and loads every week row on a background task whose
 * list updateUI and the Toolkit fragment read. Navigation runs from the drawer, the page icon and
 * the tabs through changeTabDesignAndLoadDefault and loadTab1, loadTab2 and loadTab3 into
 * replaceFragment, all keyed by string names that must match exactly. Each resume reconnects
 * billing, which records the lifetime purchase in a shared flag read back through checkPIV, and
 * re-arms a daily alarm. Ads start only after the consent prompt reports back.
 */
package com.veltetia.pregicare.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.veltetia.pregicare.MyApplication;
import com.veltetia.pregicare.R;
import com.veltetia.pregicare.fragments.AlbumCreateFragment;
import com.veltetia.pregicare.fragments.AlbumDiaryFragment;
import com.veltetia.pregicare.fragments.AlbumHistoryFragment;
import com.veltetia.pregicare.fragments.BabyChecklistFragment;
import com.veltetia.pregicare.fragments.DailyDigestFragment;
import com.veltetia.pregicare.fragments.FetalDopplerFragment;
import com.veltetia.pregicare.fragments.GrowthAboutFragment;
import com.veltetia.pregicare.fragments.GrowthBMIFragment;
import com.veltetia.pregicare.fragments.GrowthWeightTractionFragment;
import com.veltetia.pregicare.fragments.KegelAboutFragment;
import com.veltetia.pregicare.fragments.KegelLevelFragment;
import com.veltetia.pregicare.fragments.KegelProgressFragment;
import com.veltetia.pregicare.fragments.MomsBagFragment;
import com.veltetia.pregicare.fragments.NameAboutFragment;
import com.veltetia.pregicare.fragments.NameFavoriteFragment;
import com.veltetia.pregicare.fragments.NameOriginFragment;
import com.veltetia.pregicare.fragments.PartnersBagFragment;
import com.veltetia.pregicare.fragments.PremiumOfferFragment;
import com.veltetia.pregicare.fragments.ToolkitFragment;
import com.veltetia.pregicare.fragments.WBWFragment;
import com.veltetia.pregicare.fragments.YogaAboutFragment;
import com.veltetia.pregicare.fragments.YogaAvoidingFragment;
import com.veltetia.pregicare.fragments.YogaPracticeFragment;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.MessageUtils;
import com.veltetia.pregicare.utils.OnSwipeTouchListener;
import com.veltetia.pregicare.utils.notification.AlarmNotificationReceiver;
import com.veltetia.pregicare.vo.WeekByWeekInfoVo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogury.cm.OguryChoiceManager;
import com.ogury.cm.OguryConsentListener;
import com.ogury.core.OguryError;
import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * One instance receives three kinds of callback: drawer menu selections, touch events from the
 * header buttons, and purchase updates from the billing client built in setupBillingClient.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, PurchasesUpdatedListener {

    DrawerLayout drawer;
    ImageButton facebook_button, instagram_button, twitter_button;
    public ImageView fragmentLoadingLayout;

    TextView babyAgeTextView, todayDateTextView;

    /**
     * Each State pair is one layout variant of the tab row, a top and a bottom part, used when tab
     * 1, 2 or 3 is the selected one; loadTab1, loadTab2 and loadTab3 show exactly one pair and
     * hide the other two.
     */
    RelativeLayout State1RelativeTopTab1dLayout, State1RelativeDownTab1Layout;
    RelativeLayout State2RelativeTopTab1dLayout, State2RelativeDownTab1Layout;
    RelativeLayout State3RelativeTopTab1dLayout, State3RelativeDownTab1Layout;
    RelativeLayout fragmentLayout;
    View nullSpaceRow1Left, nullSpaceRow1Right;

    /**
     * Tab labels for each of the three states; changeTabDesignAndLoadDefault writes the same three
     * category labels into all three states, so only the layout around them differs.
     */
    TextView State1tab1TitleButtonRow, State1tab2TitleTop, State1tab3TitleTop;
    TextView State2tab1TitleTop, State2tab1TitleButtonRow, State2tab3TitleTop;
    TextView State3tab1TitleTop, State3tab2TitleTop, Stat32tab1TitleButtonRow;

    ImageButton State1tab1ImageButton, State1tab2ImageButton, State1tab3ImageButton;
    ImageButton State2tab1ImageButton, State2tab2ImageButton, State2tab3ImageButton;
    ImageButton State3tab1ImageButton, State3tab2ImageButton, State3tab3ImageButton;

    TextView pageTitleTextView;
    ImageButton pageIcon_ImageButton;
    boolean isDrawerVisible = false;

    /**
     * Holds the fragment most recently created by replaceFragment; GetWBWInfo.onPostExecute checks
     * its type. fragmentTag and lastFragmentReplaced carry the name string it was created from.
     */
    Fragment fragment = null;
    String fragmentTag = "null";
    /**
     * Category key set by changeTabDesignAndLoadDefault or onNavigationItemSelected; loadTab1,
     * loadTab2 and loadTab3 call equals on it, so it has to be set before any tab is loaded.
     */
    String activatedCategory;
    String lastFragmentReplaced;
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * True while a fragment outside the toolbox category is shown; onTouch then sends the page
     * icon back to the toolbox instead of opening the drawer.
     */
    boolean backToToolBox = false;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Start date as read through SharedPreference; getPastDays counts days from it to today.
     */
    int savedYear;
    int savedMonth;
    int savedDay;

    /**
     * Today's date with a 1-based month, filled by getTheCurrentDate so it can be parsed with the
     * same pattern as the saved date.
     */
    int currentYear = 0;
    int currentMonth = 0;
    int currentDay = 0;

    /**
     * Placeholder values; onCreate replaces both before anything reads them.
     */
    int pastDays = -1;
    int pastWeeks = -2;

    private DBHelper DbHelper;
    /**
     * Read-only handle opened by initDatabase and queried by GetWBWInfo on its worker thread.
     */
    private SQLiteDatabase newDb;

    private ProgressDialog pDialog;

    /**
     * Product ids sent to the details query; queryInAppProducts appends the lifetime id to it on
     * each call.
     */
    private List skuList = new ArrayList();
    SharedPreferences prefs;

    private String BILLING_TAG = "Billing_Tag";
    /**
     * Written by GetWBWInfo on a worker thread and read on the main thread, hence volatile so the
     * main thread sees the finished reference. It stays null until the first load ends.
     */
    public volatile ArrayList<WeekByWeekInfoVo> weekByWeekInfos;
    /**
     * Copy of the row for week_Name made by updateUI; it holds an empty object when the list was
     * not loaded yet.
     */
    public WeekByWeekInfoVo currentWBWInfo;
    private AdView mBannerAdView;
    /**
     * Week number as text, for example "3", compared with the week_name column of each loaded row.
     */
    public String week_Name;
    private BillingClient billingClient;
    /**
     * Store details for the lifetime product, filled asynchronously by queryInAppProducts; it
     * stays null until that response arrives.
     */
    public SkuDetails pregicarePaymentSKUDetails;

    /**
     * Rewarded ad shown by showAds. gotReward counts every reward earned while this activity lives
     * and is only ever incremented here.
     */
    public RewardedAd rewardedAd = null;
    public int gotReward = 0;

    SharedPreference sharedPreference;

    public String lastFeatureFragmentClicked = "";
    /**
     * Set by checkPermissions when both storage permissions are already held, and by
     * onRequestPermissionsResult after the prompt.
     */
    public boolean isPermissionGRanted = false;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    final int PERMISSION_ALL = 1;
    private MyApplication myApplication;

    /**
     * The order of steps matters: the database must be open before GetWBWInfo queries it, the
     * saved and current dates must be read before the day count, setupUI must bind the views
     * before the first fragment loads, and fragmentLoadingLayout must be found before
     * replaceFragment makes it visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        myApplication = (MyApplication) getApplication();
        // Puts this activity on the application object, so code holding the application can reach
        // it.
        myApplication.mainActivity = this;


        sharedPreference = new SharedPreference();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        initDatabase();
        getTheSavedDate();
        getTheCurrentDate();
        // For example, a saved date 10 days back gives pastDays 10, then pastWeeks 10 / 7 + 1 = 2
        // and week_Name "2".
        pastDays = getPastDays(currentYear, currentMonth, currentDay, savedYear, savedMonth, savedDay);

        Log.d("pastDay", String.valueOf(pastDays));

        pastWeeks = getWeekByDays(pastDays);
        Log.d("pastWeeks", String.valueOf(pastWeeks));
        week_Name = String.valueOf(pastWeeks);

        // Starts the asynchronous week load; its progress dialog opens at once in onPreExecute,
        // and weekByWeekInfos stays null until doInBackground returns.
        new GetWBWInfo().execute();


        setupUI();

        fragmentLoadingLayout = findViewById(R.id.fragmentLoadingLayout);
        loadFirstFragment();
        // Shows the premium offer on up to ten launches while the purchase flag is unset.
        checkShowPayment();

        // Ad setup starts only from the consent callbacks registered here, not directly from
        // onCreate.
        initializeOgury();
    }

    /**
     * Reads the stored year, month and day through SharedPreference; these form the start date
     * that the day count runs from.
     */
    private void getTheSavedDate() {
        savedYear = sharedPreference.getYear(this);
        savedMonth = sharedPreference.getMonth(this);
        savedDay = sharedPreference.getDay(this);
    }

    private void getTheCurrentDate() {
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added here to line up with the MM field that both
        // dates are parsed with.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
    }


    // Getting past Days
    public int getPastDays(int cYear, int cMonth,int cDay, int pYear, int pMonth, int pDay) {
        // Builds each date as "day month year" text and parses it back with "dd MM yyyy" to get
        // two midnights, then converts the millisecond gap to whole days, truncating toward zero.
        // A current date earlier than the saved one gives a negative count.
        SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy");
        // Both dates are read as UTC midnights, so a daylight saving change between them does not
        // take an hour off the difference.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String past = pDay + " " + pMonth + " " + pYear;
        String now = cDay + " " + cMonth + " " + cYear;
        // Fallback kept when parsing fails: -5 ms converts to 0 days, so a parse error reads as
        // day 0 and then week 1.
        long difference = -5;

        try {
            Date date1, date2;
            date1 = format.parse(past);
            date2 = format.parse(now);

            // Positive when today is after the saved date; for example a 10-day gap is 864,000,000
            // ms, which the conversion below turns into 10.
            difference = date2.getTime() - date1.getTime();
            System.out.println("real_Days: " + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
    }

    // Convert days to weeks.
    public int getWeekByDays(int past_days) {
        // Integer division truncates, so days 0 to 6 map to week 1 and days 7 to 13 to week 2; for
        // example 20 days gives 20 / 7 = 2, plus 1, week 3. Negative counts down to -6 also give
        // week 1, since -6 / 7 is 0.
        int past_weeks;

        int week = past_days / 7;
        past_weeks = week + 1;

        Log.d("getTheWeek_past_days", String.valueOf(past_days));
        Log.d("getTheWeek_past_weeks", String.valueOf(past_weeks));
        return past_weeks;
    }


    /**
     * Runs after onCreate and on every return to the screen: it refreshes the header, builds a new
     * billing client so the purchase flag is checked again, and re-arms the daily alarm.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();

        // Setup billing part
        setupBillingClient();

        startAlarm(true, true);
    }

    /**
     * Looks up the row for week_Name and shows its baby age text next to today's date. Before
     * GetWBWInfo finishes, the lookup returns an empty object, so the age shown is whatever that
     * empty object holds.
     */
    private void updateUI() {
        // getting week infos from local DB
        String my_baby_age_text = "";   // week_name

        currentWBWInfo = getWeekInfoBYWeekName(week_Name);

        my_baby_age_text = currentWBWInfo.getMy_baby_age();

        babyAgeTextView.setText(my_baby_age_text);

        // Setting the today date
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM");
        Date date = new Date();
        String todayDate = sdf.format(date);
        todayDateTextView.setText(todayDate);
    }


    /**
     * Asks DBHelper to create the week database, then opens it read-only at the path DbHelper
     * reports. An IOException from the create step is only printed, and the open still runs.
     */
    void initDatabase() {
        DbHelper = new DBHelper(MainActivity.this);

        try {
            DbHelper.createWbWDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("pregicare_database.db"), null, SQLiteDatabase.OPEN_READONLY);
    }


    private void setupBillingClient() {
        // A new client is built on every onResume, with this activity as its purchase listener.
        // The setup callback does not look at the result code; each query checks isReady instead.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.d(BILLING_TAG, "Billing client Successfully setup");
                queryExistingPurchases();
                queryInAppProducts();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; the next onResume builds and connects a
                // fresh client.
                Log.d(BILLING_TAG, "Billing Service Disconnected");
            }
        });
    }

    /**
     * Reads the cached in-app purchases and sets the shared purchase flag to true when one of them
     * carries the lifetime SKU, and to false otherwise. When the client is not ready, the flag is
     * left as it was and no analytics event is sent.
     */
    private void queryExistingPurchases() {
        if (billingClient.isReady()) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            String purchaseType = "";
            boolean pregicare_Purchaese = false;

            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                if (purchase.getSku().equals("lifetime_pregicare")) {
                    pregicare_Purchaese = true;
                    purchaseType = "lifetime_pregicare";

                }
            }



            if(pregicare_Purchaese){
                Log.d(BILLING_TAG, "Existing Purchases :"+ purchasesResult.getPurchasesList());
                Log.d(BILLING_TAG, "Purchase Type :"+purchaseType);
                Grant_revoke_Product(true);

            }else{
                Log.d(BILLING_TAG, "Purchase List is Empty");
                Grant_revoke_Product(false);
            }

            // Sends the cancel analytics event when the flag ended up false, which includes the
            // case where no purchase was ever made.
            SetupAfterPayment();

        } else {
            Log.d(BILLING_TAG, "Billing Client is not Ready");
        }
    }

    /**
     * Requests store details for the lifetime product and keeps the matching entry in
     * pregicarePaymentSKUDetails; the response arrives on a listener, possibly long after this
     * method returns.
     */
    private void queryInAppProducts() {
        if (billingClient.isReady()) {


            skuList.add("lifetime_pregicare");


            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                    Log.d(BILLING_TAG, "On sku details response " + billingResult.getResponseCode());
                    // Only an OK response with a non-empty list is searched; any other response
                    // leaves pregicarePaymentSKUDetails as it was.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                        for (SkuDetails skuDetails : list) {
                            if (skuDetails.getSku().equals("lifetime_pregicare")) {
                                pregicarePaymentSKUDetails = skuDetails;
                                Log.d(BILLING_TAG, "pregicarePaymentSKUDetail details is " + skuDetails.getSku());
                            }

                        }
                    } else {
                        Log.d(BILLING_TAG, "No sku founds from query");
                    }
                }
            });
        } else {
            Log.d(BILLING_TAG, "Billing Client is not Ready");
        }
    }

    /**
     * Opens the store purchase screen for the given details. isSubscription and the returned
     * result are not read here; the outcome arrives through onPurchasesUpdated.
     */
    public void LaunchPurchaseFlow(SkuDetails skuDetails, boolean isSubscription) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult responseCode = billingClient.launchBillingFlow(MainActivity.this,billingFlowParams);
    }

    /**
     * OK with a list passes each purchase to handlePurchase; a user cancel clears the flag and
     * sends the cancel event; any other response code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(BILLING_TAG,"User canceled ");
            Grant_revoke_Product(false);
            SetupAfterPayment();
        }
    }

    /**
     * Acts only on the lifetime SKU in the PURCHASED state; a pending purchase of that SKU falls
     * through without granting anything.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getSku().equals("lifetime_pregicare") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            Log.d(BILLING_TAG, "In_APP payment  has purchased");
            handleEventTrackingAnalytics("Purchase", "purchase successfully done");
            // single purchase code

            MessageUtils.showCustomToast(this, "You can now use all features of Pro version");

            setAcknowledge(purchase);
        }
    }

    /**
     * Acknowledges a purchase that is not yet acknowledged, asynchronously, then grants at once
     * without waiting for that result; an already acknowledged purchase is granted directly.
     */
    private void setAcknowledge(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d(BILLING_TAG, "Purchase Acknowdedged");
                    }
                }
            });
        }

        Grant_revoke_Product(true);
        SetupAfterPayment();

    }

    /**
     * Stores the purchase flag through SharedPreference; checkPIV reads it back, and
     * checkShowPayment and SetupAfterPayment depend on it.
     */
    private void Grant_revoke_Product(boolean value) {
        sharedPreference.setPIV(MainActivity.this,value);
    }

    /**
     * Sends the analytics cancel event whenever the flag is false at the time of the call, which
     * also happens on a resume when no purchase exists.
     */
    private void SetupAfterPayment(){
       if(!checkPIV()){
           handleEventTrackingAnalytics("Purchase", "purchase canceled by user");
       }
    }


    /**
     * Sets the mediation provider and starts that SDK; its completion callback then runs
     * initializeAdMobs.
     */
    private void initializeAppLovin() {
        // Use AppLovin MAX as the mediation provider.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // activate ads
                initializeAdMobs();
            }
        } );
    }

    /**
     * Starts the consent SDK with its configuration and asks for consent; the listener below
     * carries on to ad setup.
     */
    private void initializeOgury(){
        OguryConfiguration oguryConfiguration = new OguryConfiguration.Builder(this, "OGY-XXXXXXXXXXXX")
                .build();
        Ogury.start(oguryConfiguration);
        // Ask for user consent
        OguryChoiceManager.ask(this, oguryConsentListener);

    }
    /**
     * Both the answer path and the error path call startSdks, so ads start whatever the consent
     * outcome is.
     */
    private final OguryConsentListener oguryConsentListener = new OguryConsentListener() {

        @Override
        public void onComplete(OguryChoiceManager.Answer answer) {
            startSdks();
        }

        @Override
        public void onError(OguryError oguryError) {
            startSdks();

        }

    };
    private void startSdks() {
        // activate ads
        initializeAdMobs();
        Log.d("myOgury", "Ogury started");
    }




    /**
     * Sets a global request configuration before initializing, marking requests as child-directed
     * and under the age of consent with content capped at G, so every later request carries these
     * tags. On completion it logs each adapter's status and loads the banner.
     */
    private void initializeAdMobs() {
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Log.d("myOgury", "MobAds started");
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }


                setupBannerAdMob();

            }
        });
    }


    /**
     * Shows the rewarded ad only once it has finished loading; otherwise it tells the user to try
     * again in a few seconds. Each earned reward adds one to gotReward.
     */
    public void showAds() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    Log.d("Ads", "Opened");
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    Log.d("Ads", "Closed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    Log.d("Ads", "Got 1 reward");
                    gotReward++;

                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display.
                    Log.d("Ads", "failed to show");
                }
            };
            SpecialsBridge.rewardedAdShow(rewardedAd, MainActivity.this, adCallback);

        } else {
            Log.d("Ads", "The rewarded ad wasn't loaded yet.");
            MessageUtils.showCustomToast(MainActivity.this, "Waiting for loading video, please try in seconds");
        }
    }


    /**
     * Requests a banner, then fits the content area to it: on load the banner becomes visible and
     * fragmentLayout gets a 100-pixel bottom margin so the ad does not cover content; on failure
     * the banner is hidden and the margin goes back to 0.
     */
    private void setupBannerAdMob() {
        mBannerAdView = findViewById(R.id.adView);



        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);
        mBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("banner", "ad loaded");
                mBannerAdView.setVisibility(View.VISIBLE);
                // Only the bottom margin changes; the other three margins are passed back
                // unchanged.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentLayout.getLayoutParams();
                params.setMargins( params.leftMargin, params.topMargin, params.rightMargin, 100);
                fragmentLayout.setLayoutParams(params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("banner", adError.getMessage());
                mBannerAdView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentLayout.getLayoutParams();
                params.setMargins( params.leftMargin, params.topMargin, params.rightMargin, 0);
                fragmentLayout.setLayoutParams(params);

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("banner", "ad opend");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d("banner", "ad clicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("banner", "ad closed");
            }
        });

    }

    /**
     * Logs a Firebase event named after the category, carrying the date and one entry keyed by the
     * category that holds the event text. Today's date is formatted and parsed as "dd/MM/yyyy" to
     * drop the time of day, then formatted again as full month name, day and year.
     */
    public void handleEventTrackingAnalytics(String event_category, String event) {

        SimpleDateFormat simpleDateFormatFrom = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;

        try {
            date = simpleDateFormatFrom.parse(simpleDateFormatFrom.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormatTo = new SimpleDateFormat("MMMM dd, yyyy");
        String dateEvent = simpleDateFormatTo.format(date);

        Bundle bundle = new Bundle();
        bundle.putString("date", dateEvent);
        bundle.putString(event_category, event);

        firebaseAnalytics.logEvent(event_category, bundle);

    }


    /**
     * Writes every field of the row whose name equals week_Name to the debug log; a null list
     * shows a toast instead.
     */
    private void printWBWInfos(ArrayList<WeekByWeekInfoVo> weekbyweekinfos) {
        if (weekbyweekinfos != null) {
            for (WeekByWeekInfoVo weekByWeekInfoVo : weekbyweekinfos) {


                if (weekByWeekInfoVo.getWeek_name().equals(week_Name)) {
                    Log.d("weekbyweek_infoWN ", weekByWeekInfoVo.getWeek_name());
                    Log.d("weekbyweek_infoDP ", weekByWeekInfoVo.getWeek_dev_pic());
                    Log.d("weekbyweek_infoWeight ", weekByWeekInfoVo.getFetal_weight());
                    Log.d("weekbyweek_infoSize ", weekByWeekInfoVo.getFetal_size());
                    Log.d("weekbyweek_infoTTB ", weekByWeekInfoVo.getTime_to_birth());
                    Log.d("weekbyweek_infoAge ", weekByWeekInfoVo.getMy_baby_age());
                    Log.d("weekbyweek_infoTitle ", weekByWeekInfoVo.getWeek_fruit_title());
                    Log.d("weekbyweek_infoName ", weekByWeekInfoVo.getWeek_fruit_name());
                    Log.d("weekbyweek_infoPic ", weekByWeekInfoVo.getWeek_fruit_pic());
                    Log.d("weekbyweek_infoDesc ", weekByWeekInfoVo.getWeek_baby_dev());
                    Log.d("weekbyweek_infoBabyDev ", weekByWeekInfoVo.getWeek_preg_baby_dev());
                    Log.d("weekbyweek_infoMBody ", weekByWeekInfoVo.getWeek_preg_Moms_body());
                    Log.d("weekbyweek_infoSym ", weekByWeekInfoVo.getWeek_preg_symptoms());
                    Log.d("weekbyweek_infoConsi ", weekByWeekInfoVo.getWeek_preg_consider());
                    Log.d("weekbyweek_infoAdkDR ", weekByWeekInfoVo.getWeek_preg_ask_dr());
                    Log.d("weekbyweek_infoCheckL ", weekByWeekInfoVo.getWeek_preg_checklist());
                }
            }
        } else {
            Toast.makeText(MainActivity.this, " weekinfos is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new spinner dialog whose message is drawn in the bundled font through a span
     * covering the whole text. The dialog can be cancelled and is kept in pDialog so GetWBWInfo
     * can dismiss it.
     */
    void showCustomDialog(String title_message) {
        pDialog = new ProgressDialog(MainActivity.this, R.style.AppCompatAlertDialogStyle);

        // Set the progress dialog message in the custom font
        SpannableString message = new SpannableString(title_message);
        message.setSpan(
                new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/iransanse_mobile_regular.ttf")),
                0, title_message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        pDialog.setMessage(message);

        // Set the progress dialog style
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // set the progress dialog indeterminate
        pDialog.setIndeterminate(true);

        // set the progress dialog cancelable
        pDialog.setCancelable(true);


        // display the progress dialog
        pDialog.show();


    }

    /**
     * Copies the fields of the row whose week_name equals the argument into a fresh object and
     * returns it. No match, or a null list, gives an empty object rather than null; if two rows
     * share a name, the later row's fields win. The not-found log line fires once for each
     * non-matching row, not once per lookup.
     */
    public WeekByWeekInfoVo getWeekInfoBYWeekName(String week_name) {
        WeekByWeekInfoVo weekInfo = new WeekByWeekInfoVo();
        if (weekByWeekInfos != null) {
            for (WeekByWeekInfoVo weekByWeekInfoVo : weekByWeekInfos) {
                if (weekByWeekInfoVo.getWeek_name().equals(week_name)) {
                    weekInfo.setWeek_name(weekByWeekInfoVo.getWeek_name());
                    weekInfo.setWeek_dev_pic(weekByWeekInfoVo.getWeek_dev_pic());
                    weekInfo.setFetal_weight(weekByWeekInfoVo.getFetal_weight());
                    weekInfo.setFetal_size(weekByWeekInfoVo.getFetal_size());
                    weekInfo.setTime_to_birth(weekByWeekInfoVo.getTime_to_birth());
                    weekInfo.setMy_baby_age(weekByWeekInfoVo.getMy_baby_age());
                    weekInfo.setWeek_fruit_title(weekByWeekInfoVo.getWeek_fruit_title());
                    weekInfo.setWeek_fruit_name(weekByWeekInfoVo.getWeek_fruit_name());
                    weekInfo.setWeek_fruit_pic(weekByWeekInfoVo.getWeek_fruit_pic());
                    weekInfo.setWeek_baby_dev(weekByWeekInfoVo.getWeek_baby_dev());
                    weekInfo.setWeek_preg_baby_dev(weekByWeekInfoVo.getWeek_preg_baby_dev());
                    weekInfo.setWeek_preg_Moms_body(weekByWeekInfoVo.getWeek_preg_Moms_body());
                    weekInfo.setWeek_preg_symptoms(weekByWeekInfoVo.getWeek_preg_symptoms());
                    weekInfo.setWeek_preg_consider(weekByWeekInfoVo.getWeek_preg_consider());
                    weekInfo.setWeek_preg_ask_dr(weekByWeekInfoVo.getWeek_preg_ask_dr());
                    weekInfo.setWeek_preg_checklist(weekByWeekInfoVo.getWeek_preg_checklist());

                } else {
                    Log.d("weekByWeekInfo", "weekInfo with week_name not found");
                }

            }
        } else {
            Log.d("weekByWeekInfos", "weekBYWeekinofs  is null, maybe not got from database");
        }
        return weekInfo;
    }

    /**
     * Counts launches without the purchase flag in the "showPayment" preference. Launches 1
     * through 10 store the new count, reset "showingPaymentIsFinished", set "showAdvertise" and
     * open the offer; from the eleventh on only "showingPaymentIsFinished" is set to true. With
     * the flag set, nothing happens.
     */
    private void checkShowPayment() {
        // check if should please to payment or not
        if (!checkPIV()) {
            int showPayment = prefs.getInt("showPayment", 0); // the number of times to show payment
            if (showPayment < 10) { // show counts
                showPayment++;
                // Each put is committed on its own, so the three writes reach storage one after
                // another, in this order.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("showPayment", showPayment);
                editor.commit();

                editor.putBoolean("showingPaymentIsFinished", false);
                editor.commit();

                editor.putBoolean("showAdvertise", true);
                editor.commit();

                showPremiumOffer();

            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("showingPaymentIsFinished", true);
                editor.commit();
            }

        }
    }


    /**
     * Reads the purchase flag written by Grant_revoke_Product.
     */
    public boolean checkPIV() {
        return sharedPreference.isPIV(MainActivity.this);
    }


    public void showPremiumOffer() {
        loadPremiumDFragment("premiumDFragment");
    }

    /**
     * Only the name "premiumDFragment" does anything: it shows the offer as a dialog fragment that
     * back presses and outside taps cannot dismiss.
     */
    public void loadPremiumDFragment(String name) {
        if (name.equals("premiumDFragment")) {
            PremiumOfferFragment premiumDFragment = new PremiumOfferFragment();
            premiumDFragment.show(getSupportFragmentManager(), "premiumDFragment");
            premiumDFragment.setCancelable(false);
        }
    }


    /**
     * Binds the drawer, the navigation view, the header buttons, the page title and the content
     * area, then the tab row views. A left swipe on either the drawer or the content area closes
     * and hides the drawer; the other swipe directions do nothing.
     */
    private void setupUI() {
        drawer = findViewById(R.id.drawer_layout);

        drawer.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeLeft() {
                drawer.closeDrawer(Gravity.START);
                // The drawer's visibility is set by hand next to closeDrawer and openDrawer, and
                // onBackPressed checks that visibility, so the two calls stay paired everywhere.
                drawer.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onSwipeBottom() {
            }

        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        facebook_button = findViewById(R.id.facebook_button);
        // The header buttons use onTouch rather than click listeners so they can be tinted while
        // pressed.
        facebook_button.setOnTouchListener(this);

        instagram_button = findViewById(R.id.instagram_button);
        instagram_button.setOnTouchListener(this);

        twitter_button = findViewById(R.id.twitter_button);
        twitter_button.setOnTouchListener(this);

        pageIcon_ImageButton = findViewById(R.id.pageIcon_ImageButton);
        pageIcon_ImageButton.setOnTouchListener(this);
        pageTitleTextView = findViewById(R.id.pageTitleTextView);

        fragmentLayout = findViewById(R.id.fragmentLayout);
        fragmentLayout.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeLeft() {
                drawer.closeDrawer(Gravity.START);
                drawer.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onSwipeBottom() {
            }

        });


        setupTabLayout();
        setupTabImageButtons();
        setupTabTextView();
        setupheaderUI();

    }


    private void setupheaderUI() {
        babyAgeTextView = findViewById(R.id.babyAgeTextView);
        todayDateTextView = findViewById(R.id.todayDateTextView);
    }

    /**
     * Binds the top and bottom layouts of the three tab-row states and the two spacer views that
     * loadTab1, loadTab2 and loadTab3 toggle.
     */
    private void setupTabLayout() {
        State1RelativeTopTab1dLayout = findViewById(R.id.State1RelativeTopTab1dLayout);
        State1RelativeDownTab1Layout = findViewById(R.id.State1RelativeDownTab1Layout);

        State2RelativeTopTab1dLayout = findViewById(R.id.State2RelativeTopTab1Layout);
        State2RelativeDownTab1Layout = findViewById(R.id.State2RelativeDownTab1Layout);

        State3RelativeTopTab1dLayout = findViewById(R.id.State3RelativeTopTab1Layout);
        State3RelativeDownTab1Layout = findViewById(R.id.State3RelativeDownTab1Layout);

        nullSpaceRow1Left = findViewById(R.id.nullSpaceRow1Left);
        nullSpaceRow1Right = findViewById(R.id.nullSpaceRow1Right);

    }


    /**
     * Binds the three icon buttons of each state; changeTabDesignAndLoadDefault sets their
     * drawables for the active category.
     */
    private void setupTabImageButtons() {
        // Row down Image buttons
        State1tab1ImageButton = findViewById(R.id.State1tab1ImageButton);
        State1tab2ImageButton = findViewById(R.id.State1tab2ImageButton);
        State1tab3ImageButton = findViewById(R.id.State1tab3ImageButton);

        State2tab1ImageButton = findViewById(R.id.State2tab1ImageButton);
        State2tab2ImageButton = findViewById(R.id.State2tab2ImageButton);
        State2tab3ImageButton = findViewById(R.id.State2tab3ImageButton);

        State3tab1ImageButton = findViewById(R.id.State3tab1ImageButton);
        State3tab2ImageButton = findViewById(R.id.State3tab2ImageButton);
        State3tab3ImageButton = findViewById(R.id.State3tab3ImageButton);

    }


    /**
     * Binds the three label views of each state; changeTabDesignAndLoadDefault sets their text.
     */
    private void setupTabTextView() {

        // Row down Text views
        State1tab1TitleButtonRow = findViewById(R.id.State1tab1TitleButtonRow);
        State1tab2TitleTop = findViewById(R.id.State1tab2TitleTop);
        State1tab3TitleTop = findViewById(R.id.State1tab3TitleTop);

        State2tab1TitleTop = findViewById(R.id.State2tab1TitleTop);
        State2tab1TitleButtonRow = findViewById(R.id.State2tab1TitleButtonRow);
        State2tab3TitleTop = findViewById(R.id.State2tab3TitleTop);

        State3tab1TitleTop = findViewById(R.id.State3tab1TitleTop);
        State3tab2TitleTop = findViewById(R.id.State3tab2TitleTop);
        Stat32tab1TitleButtonRow = findViewById(R.id.Stat32tab1TitleButtonRow);

    }


    /**
     * The start screen is the toolbox category with its first tab, the Toolkit fragment.
     */
    private void loadFirstFragment() {
        changeTabDesignAndLoadDefault("category1Toolbox");

    }

    /**
     * Finds the next 10:00 local time: today's if it is still ahead, otherwise tomorrow's. At
     * 14:30, for example, c is moved to 10:00 on the next day. With startUpNotify true, which is
     * how onResume calls it, a repeating daily alarm broadcasts to AlarmNotificationReceiver from
     * that time. justSetNotify is not read.
     */
    private void startAlarm(boolean justSetNotify, boolean startUpNotify) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        if (c2.after(c)) {
            Log.d("Hey", "Added a day");
            c.add(Calendar.DATE, 1);
        }

        Intent intent = new Intent(MainActivity.this, AlarmNotificationReceiver.class);
        // Request code 0 and the same intent give an equal PendingIntent on every call, so
        // re-arming replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, intent, 0);

        if (!startUpNotify) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Matches the menu item by its title text, so these strings must equal the menu labels
     * exactly. The three toolbox entries set the category and load a tab directly without
     * relabelling the tab row; Growth traction goes through changeTabDesignAndLoadDefault. Any
     * selection closes and hides the drawer and is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        if (item.getTitle().equals("Toolkit")) {
            activatedCategory = "category1Toolbox";
            loadTab1(null);
        } else if (item.getTitle().equals("Week by Week")) {
            activatedCategory = "category1Toolbox";
            loadTab2(null);
        } else if(item.getTitle().equals("Daily digest")){
            activatedCategory = "category1Toolbox";
            loadTab3(null);
        } else if(item.getTitle().equals("Growth traction")){
            changeTabDesignAndLoadDefault("category4GrowthTraction");
        }

        drawer.closeDrawer(Gravity.START);
        drawer.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Each header button is darkened on press with a multiply filter and restored on cancel or
     * release; only the release acts. Returning true consumes every event, so these views get no
     * click handling of their own.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.facebook_button) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                facebook_button.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) { // cancel is when not active
                facebook_button.getBackground().setColorFilter(null);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) { // up is when release your finger
                facebook_button.getBackground().setColorFilter(null);
                // Opens the page in whatever app handles a view intent for the link.
                startActivitySafely(this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-app-page")));
            }

        } else if (view.getId() == R.id.instagram_button) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                instagram_button.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) { // cancel is when not active
                instagram_button.getBackground().setColorFilter(null);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) { // up is when release your finger
                instagram_button.getBackground().setColorFilter(null);

                startActivitySafely(this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_app/")));
            }

        } else if (view.getId() == R.id.twitter_button) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                twitter_button.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) { // cancel is when not active
                twitter_button.getBackground().setColorFilter(null);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) { // up is when release your finger
                twitter_button.getBackground().setColorFilter(null);

                // Releasing this button only shows a toast.
                Toast.makeText(getApplicationContext(), "twitter", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.pageIcon_ImageButton) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pageIcon_ImageButton.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) { // cancel is when not active
                pageIcon_ImageButton.getBackground().setColorFilter(null);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) { // up is when release your finger
                pageIcon_ImageButton.getBackground().setColorFilter(null);
                // Inside a non-toolbox category the page icon goes back to the toolbox; within the
                // toolbox it opens the drawer.
                if (backToToolBox) {
                    changeTabDesignAndLoadDefault("category1Toolbox");

                } else {
                    // open draw
                    drawer.openDrawer(Gravity.START);
                    drawer.setVisibility(View.VISIBLE);

                }
            }

        }
        return true;
    }


    // tabs
    public void loadTab1(View view) {

        // Shows only the state-1 layouts, with the left spacer visible and the right one gone,
        // then loads the first fragment of the active category. A category key that matches none
        // of the seven loads nothing. The view argument is not read; the calls in this class pass
        // null.
        State2RelativeTopTab1dLayout.setVisibility(View.GONE);
        State2RelativeDownTab1Layout.setVisibility(View.GONE);

        State3RelativeTopTab1dLayout.setVisibility(View.GONE);
        State3RelativeDownTab1Layout.setVisibility(View.GONE);

        State1RelativeTopTab1dLayout.setVisibility(View.VISIBLE);
        State1RelativeDownTab1Layout.setVisibility(View.VISIBLE);

        nullSpaceRow1Left.setVisibility(View.VISIBLE);
        nullSpaceRow1Right.setVisibility(View.GONE);

        if (activatedCategory.equals("category1Toolbox")) {
            replaceFragment("toolkitFragment");
        } else if (activatedCategory.equals("category2HospitalBags")) {
            replaceFragment("hospitalMumsBagFragment");

        } else if (activatedCategory.equals("category3BabyName")) {
            replaceFragment("nameOriginFragment");
        } else if (activatedCategory.equals("category4GrowthTraction")) {
            replaceFragment("growthBMIFragment");
        } else if (activatedCategory.equals("category5Yoga")) {
            replaceFragment("yoga_practice");
        } else if (activatedCategory.equals("category6Album")) {
            replaceFragment("album_create");
        } else if (activatedCategory.equals("Category7Kegel")) {
            replaceFragment("kegel_level");
        }
    }

    public void loadTab2(View view) {

        // Works like loadTab1 for the middle tab; here both spacers are hidden.
        State1RelativeTopTab1dLayout.setVisibility(View.GONE);
        State1RelativeDownTab1Layout.setVisibility(View.GONE);

        State3RelativeTopTab1dLayout.setVisibility(View.GONE);
        State3RelativeDownTab1Layout.setVisibility(View.GONE);

        State2RelativeTopTab1dLayout.setVisibility(View.VISIBLE);
        State2RelativeDownTab1Layout.setVisibility(View.VISIBLE);

        nullSpaceRow1Left.setVisibility(View.GONE);
        nullSpaceRow1Right.setVisibility(View.GONE);

        if (activatedCategory.equals("category1Toolbox")) {
            replaceFragment("weekbyweekfragment");
        } else if (activatedCategory.equals("category2HospitalBags")) {
            replaceFragment("hospitalBabyCheckListFragment");

        } else if (activatedCategory.equals("category3BabyName")) {
            replaceFragment("nameFavoriteFragment");
        } else if (activatedCategory.equals("category4GrowthTraction")) {
            replaceFragment("growthWeightFragment");
        } else if (activatedCategory.equals("category5Yoga")) {
            replaceFragment("yoga_avoiding");
        } else if (activatedCategory.equals("category6Album")) {
            replaceFragment("album_diary");
        } else if (activatedCategory.equals("Category7Kegel")) {
            replaceFragment("kegel_progress");
        }
    }

    public void loadTab3(View view) {

        // Works like loadTab1 for the third tab; here only the right spacer is visible.
        State1RelativeTopTab1dLayout.setVisibility(View.GONE);
        State1RelativeDownTab1Layout.setVisibility(View.GONE);

        State2RelativeTopTab1dLayout.setVisibility(View.GONE);
        State2RelativeDownTab1Layout.setVisibility(View.GONE);

        State3RelativeTopTab1dLayout.setVisibility(View.VISIBLE);
        State3RelativeDownTab1Layout.setVisibility(View.VISIBLE);

        nullSpaceRow1Left.setVisibility(View.GONE);
        nullSpaceRow1Right.setVisibility(View.VISIBLE);

        if (activatedCategory.equals("category1Toolbox")) {
            replaceFragment("dailydigestFragment");
        } else if (activatedCategory.equals("category2HospitalBags")) {
            replaceFragment("hospitalParentBagFragment");

        } else if (activatedCategory.equals("category3BabyName")) {
            replaceFragment("nameAboutFragment");
        } else if (activatedCategory.equals("category4GrowthTraction")) {
            replaceFragment("growthAboutFragment");
        } else if (activatedCategory.equals("category5Yoga")) {
            replaceFragment("yoga_about");
        } else if (activatedCategory.equals("category6Album")) {
            replaceFragment("album_history");
        } else if (activatedCategory.equals("Category7Kegel")) {
            replaceFragment("kegel_about");
        }
    }


    // replacing content fragment
    public void replaceFragment(String fragmentName) {
        // Creates a fresh fragment for the name and records its tag. It sets the header title and
        // icon through updateTitleBack, using the first fragment of the category, and sets
        // backToToolBox: false for the three toolbox fragments and true for all others. The new
        // fragment then replaces whatever the content area held, and the loading image is shown.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        if (fragmentName.equals("toolkitFragment")) {
            fragment = new ToolkitFragment();
            fragmentTag = "toolkitFragment";
            lastFragmentReplaced = "toolkitFragment";
            updateTitleBack("toolkitFragment");
            backToToolBox = false;

        } else if (fragmentName.equals("weekbyweekfragment")) {
            fragment = new WBWFragment();
            fragmentTag = "weekbyweekfragment";
            lastFragmentReplaced = "weekbyweekfragment";

            updateTitleBack("toolkitFragment");
            backToToolBox = false;

        } else if (fragmentName.equals("dailydigestFragment")) {
            fragment = new DailyDigestFragment();
            fragmentTag = "dailydigestFragment";
            lastFragmentReplaced = "dailydigestFragment";

            updateTitleBack("toolkitFragment");
            backToToolBox = false;

        } else if (fragmentName.equals("fetalDopplerFragment")) {
            fragment = new FetalDopplerFragment();
            fragmentTag = "fetalDopplerFragment";
            lastFragmentReplaced = "fetalDopplerFragment";

            updateTitleBack("fetalDopplerFragment");
            backToToolBox = true;


        } else if (fragmentName.equals("hospitalMumsBagFragment")) {
            fragment = new MomsBagFragment();
            fragmentTag = "hospitalMumsBagFragment";
            lastFragmentReplaced = "hospitalMumsBagFragment";
            updateTitleBack("hospitalMumsBagFragment");
            backToToolBox = true;

        } else if (fragmentName.equals("hospitalBabyCheckListFragment")) {
            fragment = new BabyChecklistFragment();
            fragmentTag = "hospitalBabyCheckListFragment";
            lastFragmentReplaced = "hospitalBabyCheckListFragment";

            updateTitleBack("hospitalMumsBagFragment");
            backToToolBox = true;

        } else if (fragmentName.equals("hospitalParentBagFragment")) {
            fragment = new PartnersBagFragment();
            fragmentTag = "hospitalParentBagFragment";
            lastFragmentReplaced = "hospitalParentBagFragment";

            updateTitleBack("hospitalMumsBagFragment");
            backToToolBox = true;
        } else if (fragmentName.equals("nameOriginFragment")) {
            fragment = new NameOriginFragment();
            fragmentTag = "nameOriginFragment";
            lastFragmentReplaced = "nameOriginFragment";

            updateTitleBack("nameOriginFragment");
            backToToolBox = true;

        } else if (fragmentName.equals("nameFavoriteFragment")) {
            fragment = new NameFavoriteFragment();
            fragmentTag = "nameFavoriteFragment";
            lastFragmentReplaced = "nameFavoriteFragment";
            updateTitleBack("nameOriginFragment");
            backToToolBox = true;

        } else if (fragmentName.equals("nameAboutFragment")) {
            fragment = new NameAboutFragment();
            fragmentTag = "nameAboutFragment";
            lastFragmentReplaced = "nameAboutFragment";

            updateTitleBack("nameOriginFragment");
            backToToolBox = true;

        } else if (fragmentName.equals("growthBMIFragment")) {
            fragment = new GrowthBMIFragment();
            fragmentTag = "growthBMIFragment";
            lastFragmentReplaced = "growthBMIFragment";
            updateTitleBack("growthBMIFragment");
            backToToolBox = true;
        } else if (fragmentName.equals("growthWeightFragment")) {
            fragment = new GrowthWeightTractionFragment();
            fragmentTag = "growthWeightFragment";
            lastFragmentReplaced = "growthWeightFragment";
            updateTitleBack("growthBMIFragment");
            backToToolBox = true;
        } else if (fragmentName.equals("growthAboutFragment")) {
            fragment = new GrowthAboutFragment();
            fragmentTag = "growthAboutFragment";
            lastFragmentReplaced = "growthAboutFragment";
            updateTitleBack("growthBMIFragment");
            backToToolBox = true;
        } else if (fragmentName.equals("yoga_practice")) {
            fragment = new YogaPracticeFragment();
            fragmentTag = "yoga_practice";
            lastFragmentReplaced = "yoga_practice";
            updateTitleBack("yoga_practice");
            backToToolBox = true;
        } else if (fragmentName.equals("yoga_avoiding")) {
            fragment = new YogaAvoidingFragment();
            fragmentTag = "yoga_avoiding";
            lastFragmentReplaced = "yoga_avoiding";
            updateTitleBack("yoga_practice");
            backToToolBox = true;
        } else if (fragmentName.equals("yoga_about")) {
            fragment = new YogaAboutFragment();
            fragmentTag = "yoga_about";
            lastFragmentReplaced = "yoga_about";
            updateTitleBack("yoga_practice");
            backToToolBox = true;
        } else if (fragmentName.equals("album_create")) {
            fragment = new AlbumCreateFragment();
            fragmentTag = "album_create";
            lastFragmentReplaced = "album_create";
            updateTitleBack("album_create");
            backToToolBox = true;
        } else if (fragmentName.equals("album_diary")) {
            fragment = new AlbumDiaryFragment();
            fragmentTag = "album_diary";
            lastFragmentReplaced = "album_diary";
            updateTitleBack("album_create");
            backToToolBox = true;
        } else if (fragmentName.equals("album_history")) {
            fragment = new AlbumHistoryFragment();
            fragmentTag = "album_history";
            lastFragmentReplaced = "album_history";
            updateTitleBack("album_create");
            backToToolBox = true;
        } else if (fragmentName.equals("kegel_level")) {
            fragment = new KegelLevelFragment();
            fragmentTag = "kegel_level";
            lastFragmentReplaced = "kegel_level";
            updateTitleBack("kegel_level");
            backToToolBox = true;
        } else if (fragmentName.equals("kegel_progress")) {
            fragment = new KegelProgressFragment();
            fragmentTag = "kegel_progress";
            lastFragmentReplaced = "kegel_progress";
            updateTitleBack("kegel_level");
            backToToolBox = true;
        } else if (fragmentName.equals("kegel_about")) {
            fragment = new KegelAboutFragment();
            fragmentTag = "kegel_about";
            lastFragmentReplaced = "kegel_about";
            updateTitleBack("kegel_level");
            backToToolBox = true;
        } else {
            // An unknown name creates no new fragment and only shows a toast.
            MessageUtils.showCustomToast(this, "There is not the fragment you want, Sorry");
        }


        // commit is asynchronous, so the fragment is attached on a later pass of the main thread,
        // not before this method returns. fragmentLoadingLayout becomes visible here, and nothing
        // in this class hides it again.
        if (fragment != null) {
            ft.replace(R.id.fragmentLayout, fragment, fragmentTag);
            ft.commit();
            fragmentLoadingLayout.setVisibility(View.VISIBLE);

        }
    }

    void updateTitleBack(String fragmentName) {
        // Takes the first fragment name of a category, not the fragment actually shown. The
        // toolbox name sets "Home" with the home icon; every other listed name sets the category
        // title with the back icon. A name that is not listed leaves the title and icon as they
        // were.
        if (fragmentName.equals("fetalDopplerFragment")) {
            pageTitleTextView.setText("Fetal Doppler");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("toolkitFragment")) {
            pageTitleTextView.setText("Home");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.home);

        } else if (fragmentName.equals("hospitalMumsBagFragment")) {
            pageTitleTextView.setText("Hospital Bag");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("nameOriginFragment")) {
            pageTitleTextView.setText("Baby Name");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("growthBMIFragment")) {
            pageTitleTextView.setText("Growth traction");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("yoga_practice")) {
            pageTitleTextView.setText("Yoga exercise");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("album_create")) {
            pageTitleTextView.setText("Album");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        } else if (fragmentName.equals("kegel_level")) {
            pageTitleTextView.setText("Kegel");
            pageIcon_ImageButton.setBackgroundResource(R.drawable.main_back);

        }
    }


    /**
     * Stores the category, writes its three labels into the matching label of all three tab-row
     * states, and gives each state the icons with the selected variant on that state's own tab. It
     * then loads tab 1, so every category change opens the category's first fragment. Keys are
     * compared exactly, and the Kegel key starts with a capital C.
     */
    public void changeTabDesignAndLoadDefault(String whichCat) {
        activatedCategory = whichCat;
        if (activatedCategory.equals("category1Toolbox")) {
            State1tab1TitleButtonRow.setText("Toolkit");
            State1tab2TitleTop.setText("Week by Week");
            State1tab3TitleTop.setText("daily digest");

            State2tab1TitleTop.setText("Toolkit");
            State2tab1TitleButtonRow.setText("Week by Week");
            State2tab3TitleTop.setText("daily digest");

            State3tab1TitleTop.setText("Toolkit");
            State3tab2TitleTop.setText("Week by Week");
            Stat32tab1TitleButtonRow.setText("daily digest");

            State1tab1ImageButton.setBackgroundResource(R.drawable.toolkit_icon_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.week_by_week_icon);
            State1tab3ImageButton.setBackgroundResource(R.drawable.daily_digest_icon);

            State2tab1ImageButton.setBackgroundResource(R.drawable.toolkit_icon);
            State2tab2ImageButton.setBackgroundResource(R.drawable.week_icon_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.daily_digest_icon);

            State3tab1ImageButton.setBackgroundResource(R.drawable.toolkit_icon);
            State3tab2ImageButton.setBackgroundResource(R.drawable.week_by_week_icon);
            State3tab3ImageButton.setBackgroundResource(R.drawable.daily_icon_selected);

        } else if (activatedCategory.equals("category2HospitalBags")) {
            State1tab1TitleButtonRow.setText("Mom's bag");
            State1tab2TitleTop.setText("Baby's checklist");
            State1tab3TitleTop.setText("Partner's bag");

            State2tab1TitleTop.setText("Mom's bag");
            State2tab1TitleButtonRow.setText("Baby's checklist");
            State2tab3TitleTop.setText("Partner's bag");

            State3tab1TitleTop.setText("Mom's bag");
            State3tab2TitleTop.setText("Baby's checklist");
            Stat32tab1TitleButtonRow.setText("Partner's bag");

            State1tab1ImageButton.setBackgroundResource(R.drawable.hospital_mom_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.hospital_bag);
            State1tab3ImageButton.setBackgroundResource(R.drawable.hospital_dad);

            State2tab1ImageButton.setBackgroundResource(R.drawable.hospital_mom);
            State2tab2ImageButton.setBackgroundResource(R.drawable.hospital_bag_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.hospital_dad);

            State3tab1ImageButton.setBackgroundResource(R.drawable.hospital_mom);
            State3tab2ImageButton.setBackgroundResource(R.drawable.hospital_bag);
            State3tab3ImageButton.setBackgroundResource(R.drawable.hospital_dad_selected);

        } else if (activatedCategory.equals("category3BabyName")) {
            State1tab1TitleButtonRow.setText("Name origin");
            State1tab2TitleTop.setText("Favorite");
            State1tab3TitleTop.setText("About");

            State2tab1TitleTop.setText("Name origin");
            State2tab1TitleButtonRow.setText("Favorite");
            State2tab3TitleTop.setText("About");

            State3tab1TitleTop.setText("Name origin");
            State3tab2TitleTop.setText("Favorite");
            Stat32tab1TitleButtonRow.setText("About");

            State1tab1ImageButton.setBackgroundResource(R.drawable.name_origin_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.favorite);
            State1tab3ImageButton.setBackgroundResource(R.drawable.about);

            State2tab1ImageButton.setBackgroundResource(R.drawable.name_origin);
            State2tab2ImageButton.setBackgroundResource(R.drawable.favorite_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.about);

            State3tab1ImageButton.setBackgroundResource(R.drawable.name_origin);
            State3tab2ImageButton.setBackgroundResource(R.drawable.favorite);
            State3tab3ImageButton.setBackgroundResource(R.drawable.about_selected);


        } else if (activatedCategory.equals("category4GrowthTraction")) {
            State1tab1TitleButtonRow.setText("My BMI");
            State1tab2TitleTop.setText("Weight traction");
            State1tab3TitleTop.setText("info");

            State2tab1TitleTop.setText("My BMI");
            State2tab1TitleButtonRow.setText("Weight traction");
            State2tab3TitleTop.setText("info");

            State3tab1TitleTop.setText("My BMI");
            State3tab2TitleTop.setText("Weight traction");
            Stat32tab1TitleButtonRow.setText("info");

            State1tab1ImageButton.setBackgroundResource(R.drawable.bmi_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.weight);
            State1tab3ImageButton.setBackgroundResource(R.drawable.about);

            State2tab1ImageButton.setBackgroundResource(R.drawable.bmi);
            State2tab2ImageButton.setBackgroundResource(R.drawable.weight_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.about);

            State3tab1ImageButton.setBackgroundResource(R.drawable.bmi);
            State3tab2ImageButton.setBackgroundResource(R.drawable.weight);
            State3tab3ImageButton.setBackgroundResource(R.drawable.about_selected);


        } else if(activatedCategory.equals("category5Yoga")) {
            State1tab1TitleButtonRow.setText("Practice levels");
            State1tab2TitleTop.setText("Avoiding");
            State1tab3TitleTop.setText("About");

            State2tab1TitleTop.setText("Practice levels");
            State2tab1TitleButtonRow.setText("Avoiding");
            State2tab3TitleTop.setText("About");

            State3tab1TitleTop.setText("Practice levels");
            State3tab2TitleTop.setText("Avoiding");
            Stat32tab1TitleButtonRow.setText("About");

            State1tab1ImageButton.setBackgroundResource(R.drawable.yoga_practice_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.yoga_avoiding);
            State1tab3ImageButton.setBackgroundResource(R.drawable.about);

            State2tab1ImageButton.setBackgroundResource(R.drawable.yoga_practice);
            State2tab2ImageButton.setBackgroundResource(R.drawable.yoga_avoiding_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.about);

            State3tab1ImageButton.setBackgroundResource(R.drawable.yoga_practice);
            State3tab2ImageButton.setBackgroundResource(R.drawable.yoga_avoiding);
            State3tab3ImageButton.setBackgroundResource(R.drawable.about_selected);

        }else if(activatedCategory.equals("category6Album")){
            State1tab1TitleButtonRow.setText("Album");
            State1tab2TitleTop.setText("Diary");
            State1tab3TitleTop.setText("History");

            State2tab1TitleTop.setText("Album");
            State2tab1TitleButtonRow.setText("Diary");
            State2tab3TitleTop.setText("History");

            State3tab1TitleTop.setText("Album");
            State3tab2TitleTop.setText("Diary");
            Stat32tab1TitleButtonRow.setText("History");

            State1tab1ImageButton.setBackgroundResource(R.drawable.album_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.diary);
            State1tab3ImageButton.setBackgroundResource(R.drawable.history);

            State2tab1ImageButton.setBackgroundResource(R.drawable.album);
            State2tab2ImageButton.setBackgroundResource(R.drawable.diary_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.history);

            State3tab1ImageButton.setBackgroundResource(R.drawable.album);
            State3tab2ImageButton.setBackgroundResource(R.drawable.diary);
            State3tab3ImageButton.setBackgroundResource(R.drawable.history_selected);
        }else if(activatedCategory.equals("Category7Kegel")){
            State1tab1TitleButtonRow.setText("Kegel levels");
            State1tab2TitleTop.setText("Progress");
            State1tab3TitleTop.setText("About");

            State2tab1TitleTop.setText("Kegel levels");
            State2tab1TitleButtonRow.setText("Progress");
            State2tab3TitleTop.setText("About");

            State3tab1TitleTop.setText("Kegel levels");
            State3tab2TitleTop.setText("Progress");
            Stat32tab1TitleButtonRow.setText("About");

            State1tab1ImageButton.setBackgroundResource(R.drawable.kegel_selected);
            State1tab2ImageButton.setBackgroundResource(R.drawable.kegel_progress);
            State1tab3ImageButton.setBackgroundResource(R.drawable.about);

            State2tab1ImageButton.setBackgroundResource(R.drawable.kegel);
            State2tab2ImageButton.setBackgroundResource(R.drawable.kegel_progress_selected);
            State2tab3ImageButton.setBackgroundResource(R.drawable.about);

            State3tab1ImageButton.setBackgroundResource(R.drawable.kegel);
            State3tab2ImageButton.setBackgroundResource(R.drawable.kegel_progress);
            State3tab3ImageButton.setBackgroundResource(R.drawable.about_selected);

        }
        loadTab1(null);

    }


    /**
     * Asks for both storage permissions only if one is missing; when both are already held it sets
     * the flag at once. After a request, the flag is set later in onRequestPermissionsResult.
     */
    public void checkPermissions() {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (!hasPermissions(MainActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, PERMISSION_ALL);
        } else {
            isPermissionGRanted = true;
        }
    }


    /**
     * Returns false at the first permission that is not granted. Below API 23, or with a null
     * context or array, it returns true without checking, since older versions grant permissions
     * at install time.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For PERMISSION_ALL the flag is set only when the first two results are both granted; any
     * denial clears it and shows a message that the album needs it. An empty result array, as when
     * the prompt is interrupted, counts as denied. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ALL: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    // both storage permissions were granted
                    isPermissionGRanted = true;

                } else {

                    // permission denied, the album feature can't be used
                    isPermissionGRanted = false;
                    MessageUtils.showCustomToast(this, "For using Album feature it needs to be granted");
                }
                return;
            }
        }
    }

    /**
     * Back first closes and hides a visible drawer; only when the drawer is hidden does it fall
     * through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.closeDrawer(Gravity.START);
            drawer.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }


    }

    // Starts the activity for the given intent, ignoring a null intent.
    public static void startActivitySafely(MainActivity activity, Intent intent) {
        // Writes a fixed trace line to the SafeDK logger before each launch.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/veltetia/pregicare/activities/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


    /**
     * Loads every row of the weekly table into WeekByWeekInfoVo objects. onPreExecute shows the
     * progress dialog on the main thread, doInBackground reads the cursor on a worker thread, and
     * onPostExecute closes the dialog and refreshes the screen.
     */
    private class GetWBWInfo extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            showCustomDialog("Loading the Week by week info");

        }

        @Override
        protected Void doInBackground(Void... params) {
            // There is no ORDER BY, so rows come in the table's stored order; lookups match by
            // week_name, so the order does not affect them.
            String selectQuery = "SELECT *  FROM weekly   ";

            Cursor c = newDb.rawQuery(selectQuery, null);

            // Column positions are looked up once, before the loop, instead of for every row.
            int week_name_column = c.getColumnIndex("week_name");
            int week_dev_pic_column = c.getColumnIndex("week_dev_pic");
            int fetal_weight_column = c.getColumnIndex("fetal_weight");
            int fetal_size_column = c.getColumnIndex("fetal_size");
            int time_to_birth_column = c.getColumnIndex("time_to_birth");
            int my_baby_age_column = c.getColumnIndex("my_baby_age");
            int week_fruit_title_column = c.getColumnIndex("week_fruit_title");
            int week_fruit_name_column = c.getColumnIndex("week_fruit_name");
            int week_fruit_pic_column = c.getColumnIndex("week_fruit_pic");
            int week_baby_dev_column = c.getColumnIndex("week_baby_dev");
            int week_preg_baby_dev_column = c.getColumnIndex("week_preg_baby_dev");
            int week_preg_Moms_body_column = c.getColumnIndex("week_preg_Moms_body");
            int week_preg_symptoms_column = c.getColumnIndex("week_preg_symptoms");
            int week_preg_consider_column = c.getColumnIndex("week_preg_consider");
            int week_preg_ask_dr_column = c.getColumnIndex("week_preg_ask_dr");
            int week_preg_checklis_column = c.getColumnIndex("week_preg_checklist");

            ArrayList<WeekByWeekInfoVo> tempWeekByWeekInfos = new ArrayList<>();

            // moveToFirst is false for an empty table, which leaves the published list empty
            // rather than null.
            if (c.moveToFirst()) {
                do {
                    WeekByWeekInfoVo weekByWeekInfoVo = new WeekByWeekInfoVo();
                    weekByWeekInfoVo.setWeek_name(c.getString(week_name_column));
                    weekByWeekInfoVo.setWeek_dev_pic(c.getString(week_dev_pic_column));
                    weekByWeekInfoVo.setFetal_weight(c.getString(fetal_weight_column));
                    weekByWeekInfoVo.setFetal_size(c.getString(fetal_size_column));
                    weekByWeekInfoVo.setTime_to_birth(c.getString(time_to_birth_column));
                    weekByWeekInfoVo.setMy_baby_age(c.getString(my_baby_age_column));
                    weekByWeekInfoVo.setWeek_fruit_title(c.getString(week_fruit_title_column));
                    weekByWeekInfoVo.setWeek_fruit_name(c.getString(week_fruit_name_column));
                    weekByWeekInfoVo.setWeek_fruit_pic(c.getString(week_fruit_pic_column));
                    weekByWeekInfoVo.setWeek_baby_dev(c.getString(week_baby_dev_column));
                    weekByWeekInfoVo.setWeek_preg_baby_dev(c.getString(week_preg_baby_dev_column));
                    weekByWeekInfoVo.setWeek_preg_Moms_body(c.getString(week_preg_Moms_body_column));
                    weekByWeekInfoVo.setWeek_preg_symptoms(c.getString(week_preg_symptoms_column));
                    weekByWeekInfoVo.setWeek_preg_consider(c.getString(week_preg_consider_column));
                    weekByWeekInfoVo.setWeek_preg_ask_dr(c.getString(week_preg_ask_dr_column));
                    weekByWeekInfoVo.setWeek_preg_checklist(c.getString(week_preg_checklis_column));

                    tempWeekByWeekInfos.add(weekByWeekInfoVo);

                } while (c.moveToNext());
            }
            c.close();
            // The list is filled completely before this single assignment, so main-thread readers
            // see either null or the whole list.
            weekByWeekInfos = tempWeekByWeekInfos;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog can be cancelled by the user, so it may already be gone; the isShowing
            // check below covers that case.
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // onResume may have read the week info before it was loaded: the header and the
            // Toolkit screen are filled again now.
            updateUI();
            // Calling onResume directly reruns the Toolkit fragment's resume code, and only when
            // that fragment is the current one and already resumed.
            if (fragment instanceof ToolkitFragment && fragment.isResumed()) {
                fragment.onResume();
            }
        }
    }



}
