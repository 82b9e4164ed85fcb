/*
 * Lets the user pick one of two payment gateways for an invoice and forwards that invoice to the
 * chosen gateway screen. The invoice arrives in the "data" extra; two radio buttons and two cards
 * keep a single option checked and enable the proceed button. On proceed, an intent is built for
 * whichever option is checked, and subscription details are copied along when the caller marked
 * the launch as a subscription. The toolbar shows a fixed title, an up arrow and a logo whose file
 * name is read from the "Login" preferences.
 */
package com.bridevia.sipparentapp.PaymentGatewaySelection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.PaymentGateway.PaymentGatewayWebviewActivity;
import com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue.PaymentGatewayCCAvenueActivity;
import com.bridevia.sipparentapp.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public class PaymentGatewaySelectionActivity extends AppCompatActivity {
    RadioButton radioButton1;
    RadioButton radioButton2;
    Button proceedButton;
    /**
     * Read once in onCreate and passed on unchanged as "data" to either gateway; it is null if the
     * launching intent carried no "data" extra.
     */
    InvoiceModel.ResponseData invoiceModel;
    MaterialCardView ccAvenueCard,openPayCard;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway_selection);
        // Must be assigned before setToolBarValues runs, because that method reads the stored logo
        // name from these preferences.
        sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        radioButton1 = findViewById(R.id.radio_button_1);
        radioButton2 = findViewById(R.id.radio_button_2);
        proceedButton=findViewById(R.id.proceed);
        invoiceModel= (InvoiceModel.ResponseData) getIntent().getSerializableExtra("data");

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither option is checked, tapping proceed does nothing.
                if(radioButton1.isChecked()){
                    Intent intent = new Intent(getApplicationContext(),PaymentGatewayCCAvenueActivity.class)
                            .putExtra("data",invoiceModel).putExtra("selection","Y");
                    // The null check comes first so equals is never called on a missing extra. For
                    // any other value, only "data" and "selection" are sent.
                    if(getIntent().getStringExtra("fromSubscription")!=null){
                        if(getIntent().getStringExtra("fromSubscription").equals("subscription")){
                            intent.putExtra("itemName",getIntent().getStringExtra("itemName"));
                            intent.putExtra("admissionNo",getIntent().getStringExtra("admissionNo"));
                            intent.putExtra("levelId",getIntent().getStringExtra("levelId"));
                            intent.putExtra("levelName",getIntent().getStringExtra("levelName"));
                            intent.putExtra("mobileNo",getIntent().getStringExtra("mobileNo"));
                            // The marker is set again so the gateway screen can run the same
                            // subscription check on its own intent.
                            intent.putExtra("fromSubscription","subscription");
                        }
                    }
                    startActivity(intent);
                }else if(radioButton2.isChecked()){
                    Intent intent = new Intent(getApplicationContext(),PaymentGatewayWebviewActivity.class)
                            .putExtra("data",invoiceModel).putExtra("selection","Y");
                    if(getIntent().getStringExtra("fromSubscription")!=null){
                        if(getIntent().getStringExtra("fromSubscription").equals("subscription")){
                            intent.putExtra("itemName",getIntent().getStringExtra("itemName"));
                            intent.putExtra("admissionNo",getIntent().getStringExtra("admissionNo"));
                            intent.putExtra("levelId",getIntent().getStringExtra("levelId"));
                            intent.putExtra("levelName",getIntent().getStringExtra("levelName"));
                            intent.putExtra("mobileNo",getIntent().getStringExtra("mobileNo"));
                            intent.putExtra("fromSubscription","subscription");
                        }
                    }
                    startActivity(intent);
                }
            }
        });


        // RadioButton selections
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code clears the other button itself so only one option stays checked.
                // setChecked(!isChecked()) on a checked button always sets it to false.
                proceedButton.setEnabled(true);
                if(radioButton2.isChecked()){
                    radioButton2.setChecked(!radioButton2.isChecked());
                }
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedButton.setEnabled(true);
                if(radioButton1.isChecked()){
                    radioButton1.setChecked(!radioButton1.isChecked());
                }
            }
        });

        //CardView onClick
        ccAvenueCard = findViewById(R.id.ccAvenue_card);
        openPayCard = findViewById(R.id.open_pay_card);
        ccAvenueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked does not fire the radio button's click listener, so this handler
                // repeats its work: it enables proceed and unchecks the other option.
                radioButton1.setChecked(true);
                proceedButton.setEnabled(true);
                if(radioButton2.isChecked()){
                    radioButton2.setChecked(!radioButton2.isChecked());
                }
            }
        });
        openPayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButton2.setChecked(true);
                proceedButton.setEnabled(true);
                if(radioButton1.isChecked()){
                    radioButton1.setChecked(!radioButton1.isChecked());
                }
            }
        });
        // Runs last, after sharedPreferences has been assigned at the top of onCreate.
        setToolBarValues();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setToolBarValues reports this id; finishing the activity
            // returns the user to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void setToolBarValues(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws if no support action bar exists, for example when the layout has no toolbar with
        // this id.
        ActionBar actionBar=  Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle=toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Invoice and Payment");
        toolbarAppLogo=toolbar.findViewById(R.id.image_logo_title);
        // With the inset set to zero, the title sits right beside the up arrow instead of being
        // pushed further in.
        toolbar.setContentInsetStartWithNavigation(0);
        String logoData= sharedPreferences.getString("logoUrl","");
        // An empty value (the default when nothing is stored) skips loading, so the logo image
        // keeps whatever the layout set. Otherwise the placeholder shows until the remote image
        // loads into the view.
        if (!logoData.isEmpty()) {
            Glide.with(this).load("https://payments.example:6443/portal/images/" + logoData).apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }
    }

}
