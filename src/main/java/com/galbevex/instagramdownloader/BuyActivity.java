/*
 * Shows two subscription plans, weekly and monthly, whose ids come from string resources, and
 * grants premium once one is bought. onCreate builds the billing client with this activity passed
 * in, hides both plan rows behind a spinner and starts the connection. A result code of 0 there
 * leads to loadSkuDetails, which fills in and reveals each plan row. Tapping a row calls
 * launchPurchaseFlow, and the outcome comes back through a(int, List), which sets premium, returns
 * RESULT_OK and closes the screen.
 */
package com.galbevex.instagramdownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import saver.instagramphotodownloader.instagramvideodownloader.R;

public class BuyActivity extends AppCompatActivity implements com.android.billingclient.api.g_2 {
    private com.android.billingclient.api.b_2 billingClient;
    private ProgressBar progressBar;
    private LinearLayout weeklyLayout;
    private LinearLayout monthlyLayout;
    private TextView weeklyTitle;
    private TextView weeklyDetails;
    private TextView monthlyTitle;
    private TextView monthlyDetails;

    /**
     * Builds the subtitle from two period codes, a() for the trial and d() for the billing cycle:
     * a() "P3D" with d() "P1W" gives "#3 Days Free trial. Billed Weekly.", and an unknown code
     * leaves an empty word.
     */
    private String buildTrialDetails(com.android.billingclient.api.h_2 skuDetails) {
        return "#" + periodLabel(skuDetails.a()) + " Free trial. Billed " + billingCycleLabel(skuDetails.d()) + ".";
    }

    /**
     * Joins b() with the period label of d(), so d() "P1M" gives b() followed by "/Month"; an
     * unknown period leaves a trailing slash.
     */
    private String buildPriceTitle(com.android.billingclient.api.h_2 skuDetails) {
        return skuDetails.b() + "/" + periodLabel(skuDetails.d());
    }

    /**
     * Maps ISO 8601 duration codes to display words; any code not listed, such as "P2W", returns
     * an empty string.
     */
    private String periodLabel(String str) {
        switch (str) {
            case "P1W":
                return "Week";
            case "P1M":
                return "Month";
            case "P3M":
                return "3 Months";
            case "P6M":
                return "6 Months";
            case "P1Y":
                return "Year";
            case "P7D":
                return "7 Days";
            case "P3D":
                return "3 Days";
            case "P5D":
                return "5 Days";
            case "P1D":
                return "1 Day";
            default:
                return "";
        }
    }

    /**
     * Takes the same codes as periodLabel but words them as a billing frequency; "P1W" and "P7D"
     * both give "Weekly", while periodLabel keeps them apart as "Week" and "7 Days".
     */
    private String billingCycleLabel(String str) {
        switch (str) {
            case "P1W":
            case "P7D":
                return "Weekly";
            case "P1M":
                return "Monthly";
            case "P3M":
                return "Quarterly";
            case "P6M":
                return "Biannually";
            case "P1Y":
                return "Yearly";
            case "P3D":
                return "3 Days";
            case "P5D":
                return "5 Days";
            case "P1D":
                return "Daily";
            default:
                return "";
        }
    }

    /**
     * Requests both subscription ids as type "subs". Each returned item is matched
     * case-insensitively against the two ids, and only a matched row is made visible, so a plan
     * missing from the reply stays hidden.
     */
    public void loadSkuDetails() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.skuweekly));
        arrayList.add(getString(R.string.skumonthly));
        com.android.billingclient.api.i.b_2 paramsBuilder = com.android.billingclient.api.i.c();
        paramsBuilder.a(arrayList);
        paramsBuilder.a("subs");
        this.billingClient.a(paramsBuilder.a(), new com.android.billingclient.api.j() {
            @Override
            public void a(int i, List<com.android.billingclient.api.h_2> list) {
                // A code of 0 is success, and only this path hides the spinner; any other code
                // shows a toast and finishes the activity.
                if (i == 0) {
                    for (com.android.billingclient.api.h_2 next : list) {
                        String sku = next.c();
                        if (sku.equalsIgnoreCase(BuyActivity.this.getString(R.string.skuweekly))) {
                            BuyActivity.this.weeklyLayout.setVisibility(View.VISIBLE);
                            BuyActivity.this.weeklyTitle.setText(BuyActivity.this.buildPriceTitle(next));
                            BuyActivity.this.weeklyDetails.setText(BuyActivity.this.buildTrialDetails(next));
                        }
                        if (sku.equalsIgnoreCase(BuyActivity.this.getString(R.string.skumonthly))) {
                            BuyActivity.this.monthlyLayout.setVisibility(View.VISIBLE);
                            BuyActivity.this.monthlyTitle.setText(BuyActivity.this.buildPriceTitle(next));
                            BuyActivity.this.monthlyDetails.setText(BuyActivity.this.buildTrialDetails(next));
                        }
                    }
                    BuyActivity.this.progressBar.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(BuyActivity.this, "Internal Error Try Again", Toast.LENGTH_SHORT).show();
                BuyActivity.this.finish();
            }
        });
    }

    /**
     * A nonzero code or a null list ends here with a toast: code 1 shows "USER CANCELED" and every
     * other failure shows "Other Error". On success, each listed item goes through
     * onPurchaseSuccess.
     */
    @Override
    public void a(int i, @Nullable List<com.android.billingclient.api.f_2> list) {
        if (i != 0 || list == null) {
            Toast.makeText(this, i == 1 ? "USER CANCELED" : "Other Error", Toast.LENGTH_SHORT).show();
            return;
        }
        for (com.android.billingclient.api.f_2 purchase : list) {
            onPurchaseSuccess(purchase);
        }
    }

    /**
     * The purchase argument is not read, so every successful item is handled the same way,
     * whichever plan was bought.
     */
    public void onPurchaseSuccess(com.android.billingclient.api.f_2 purchase) {
        PremiumHelper.setPremium(this);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * The result arrives later through a(int, List), not as a return value.
     */
    public void launchPurchaseFlow(String str) {
        com.android.billingclient.api.e_2.b_2 flowParams = com.android.billingclient.api.e_2.i();
        flowParams.a(str);
        flowParams.b("subs");
        this.billingClient.a(this, flowParams.a());
    }

    /**
     * Only a code of 0 in a(int) loads the plan details, and the other callback is empty, so a
     * failed connection leaves the spinner showing.
     */
    public void startConnection() {
        this.billingClient.a(new com.android.billingclient.api.d_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
                if (i == 0) {
                    BuyActivity.this.loadSkuDetails();
                }
            }
        });
    }

    /**
     * The views are looked up before startConnection, so the callbacks in loadSkuDetails find them
     * set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.buyactivity);
        getSupportActionBar().hide();
        com.android.billingclient.api.b_2.b_3 builder = com.android.billingclient.api.b_2.a(this);
        builder.a(this);
        this.billingClient = builder.a();
        this.weeklyLayout = findViewById(R.id.buyweekly);
        this.weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchPurchaseFlow(getString(R.string.skuweekly));
            }
        });
        this.weeklyTitle = (TextView) findViewById(R.id.weeklytitle);
        this.weeklyDetails = (TextView) findViewById(R.id.weeklydetails);
        this.monthlyTitle = (TextView) findViewById(R.id.monthlytitle);
        this.monthlyDetails = (TextView) findViewById(R.id.monthlydetails);
        this.monthlyLayout = findViewById(R.id.buymonthly);
        this.monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchPurchaseFlow(getString(R.string.skumonthly));
            }
        });
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.weeklyLayout.setVisibility(View.GONE);
        this.monthlyLayout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        startConnection();
    }

    /**
     * Any exception from releasing the client is caught and ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            this.billingClient.a();
        } catch (Exception unused) {
        }
    }
}
