/*
 * Shows one offer handed over in the launching Intent as a serialized "model" extra. It loads the
 * offer's image, name, brief, validity, description and promo code into the screen, and turns the
 * product URL into an "Avail Offer" link. onCreate must call setToolBarValues after the
 * preferences are read, and bindViews before anything writes to a view, because bindViews assigns
 * the view fields and also builds the terms dialog. A clickable "Terms and Conditions" label fills
 * and opens that dialog. One onClick handles the dialog's OK button, copying the promo code to the
 * clipboard, and opening the offer URL.
 */
package com.bridevia.sipparentapp.Offers.OfferDescription;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.OffersModel;
import com.bridevia.sipparentapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public class OfferDescriptionActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    private ImageView imageOfferDescription;
    private TextView textItemNameOfferDescription, textItemShortDescriptionOfferDescription, textValidityOfferDescription, textDescriptionOfferDescription,
            textTermsOfferDescription, textPromoCodeOfferDescription, textLinkUrl, textUrlDescription;
    private TextView textTermsContentShowTextDialogOne, textTermsContentShowTextDialogTwo, textTermsContentShowTextDialogThree;
    private MaterialButton buttonCopyText, buttonOkShowTermsDialog;
    /**
     * Stays null when the Intent has no extras or no "model" entry; performClickOperation reads it
     * whenever the link view is tapped.
     */
    private OffersModel.ProductListData model;
    /**
     * Built once in bindShowTextDialog and reused for every tap on the terms label; because it is
     * not cancelable, only the OK button closes it.
     */
    private Dialog showTextTermsAndConditionsDialog;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_description);
        // Must be assigned before setToolBarValues, which reads "logoUrl" from these preferences.
        sharedPreferences = this.getSharedPreferences("Login", MODE_PRIVATE);
        setToolBarValues();
        Bundle bundle = getIntent().getExtras();
        // Runs before setBundleValuesToView and setTermsAndConditionsText, since both write to
        // views that bindViews looks up.
        bindViews();
        if (bundle != null) {
            setBundleValuesToView(bundle);
        }
        setTermsAndConditionsText();
    }

    private void setBundleValuesToView(Bundle bundle) {
        // Throws ClassCastException if the "model" extra holds some other type; a missing key
        // gives null, which skips the whole fill.
        model = (OffersModel.ProductListData) bundle.getSerializable("model");
        if (model != null) {
            Glide.with(this).load("https://media.example:6443/app/images/" + model.getImagePath())
                    .apply(new RequestOptions().placeholder(R.drawable.drawable_offers_place_holder))
                    .into(imageOfferDescription);
            textItemNameOfferDescription.setText(model.getProductName());
            textItemShortDescriptionOfferDescription.setText(model.getProductBrief());
            textValidityOfferDescription.setText("Valid until " +model.getValidityEndDisp());
            textDescriptionOfferDescription.setText(model.getProductDesc());
            textPromoCodeOfferDescription.setText(model.getProductCd());
            if (model.getProductUrl()!=null && !model.getProductUrl().isEmpty()){
                // The URL goes into the href exactly as given, with no scheme added. A tap
                // reaches onClick, which opens it with a scheme.
                textLinkUrl.setText(Html.fromHtml("<a href=\"" +model.getProductUrl()+"\">"
                +"Avail Offer"+"</a>"));
            }else {
                // With no URL the link view is hidden, so its click listener cannot fire.
                textLinkUrl.setVisibility(View.GONE);
            }
        }
    }

    private void setTermsAndConditionsText() {
        // The span covers the whole fixed label, so a tap anywhere on it opens the dialog.
        SpannableString ss = new SpannableString("Terms and Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Content is set again on every open, so the highlight spans are rebuilt from
                // fresh resource text rather than stacked on the previous ones.
                setContentForTermsAndConditions();
                showTextTermsAndConditionsDialog.show();
            }
        };
        if (ss.length() > 0) {
            ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textTermsOfferDescription.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the dialog would never open.
        textTermsOfferDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setContentForTermsAndConditions() {
        textTermsContentShowTextDialogOne.setText(R.string.text__terms_conditions_show_dialog_top_content);
        setLinkContent(textTermsContentShowTextDialogTwo,
                "Google Play Serivces",
                "https://policies.google.com/terms");
        textTermsContentShowTextDialogThree.setText(R.string.text_terms_conditions_show_dialog_bottom_content);
        // Highlighting reads the view's current text, so it must run after the setText calls
        // above; a phrase that does not occur leaves the text unchanged.
        setHighLightedText(textTermsContentShowTextDialogOne, "Kids Learning App");
        setHighLightedText(textTermsContentShowTextDialogThree, "info@academy.example");
    }

    /**
     * The dialog's views are looked up on the dialog itself, not the activity, and only after the
     * dialog's setContentView.
     */
    private void bindShowTextDialog() {
        showTextTermsAndConditionsDialog = new Dialog(this);
        showTextTermsAndConditionsDialog.setContentView(R.layout.layout_dialog_show_text_terms_conditions);
        if (showTextTermsAndConditionsDialog.getWindow() != null) {
            showTextTermsAndConditionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        showTextTermsAndConditionsDialog.setCancelable(false);
        textTermsContentShowTextDialogOne = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_one);
        textTermsContentShowTextDialogTwo = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_two);
        textTermsContentShowTextDialogThree = showTextTermsAndConditionsDialog.findViewById(R.id.text_content_terms_conditions_para_three);
        buttonOkShowTermsDialog = showTextTermsAndConditionsDialog.findViewById(R.id.button_ok_dialog_show);
        // The OK button shares the activity's onClick, which tells it apart from the other views
        // by view id.
        buttonOkShowTermsDialog.setOnClickListener(this);
    }

    /**
     * Wraps the text in an HTML anchor pointing to url; the movement method makes the link open on
     * tap, and the colour is set on the whole view.
     */
    private void setLinkContent(TextView view, String text, String url) {
        view.setText(Html.fromHtml("<a href=\"" + url + "\">"
                + text + "</a>"));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTextColor(getResources().getColor(R.color.blue));
    }

    private void bindViews() {
        imageOfferDescription = findViewById(R.id.image_offer_description);
        textItemNameOfferDescription = findViewById(R.id.text_item_name_offer_description);
        textItemShortDescriptionOfferDescription = findViewById(R.id.text_item_short_description_offer_description);
        textValidityOfferDescription = findViewById(R.id.text_validity_offer_description);
        textDescriptionOfferDescription = findViewById(R.id.text_description_offer_description);
        textTermsOfferDescription = findViewById(R.id.text_terms_offer_description);
        textPromoCodeOfferDescription = findViewById(R.id.text_promo_code_offer_description);
        buttonCopyText = findViewById(R.id.button_copy_offer_description);
        buttonCopyText.setOnClickListener(this);
        textLinkUrl = findViewById(R.id.text_link_offer_claim_url);
        // This view carries an HTML link and also a click listener; the listener path goes through
        // onClick to performClickOperation.
        textLinkUrl.setOnClickListener(this);
        textUrlDescription = findViewById(R.id.text_url_description);
        bindShowTextDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Highlights every match of the phrase, overlapping ones included, because each new search
     * starts one character after the previous match. For example, "call x or x" with "x" gets
     * yellow spans at [5,6) and [10,11). A null phrase does nothing.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        if (textToHighlight != null) {
            String tvt = tv.getText().toString();

            int index;
            int start = 0;
            index = tvt.indexOf(textToHighlight, start);
            // The copy keeps any spans already on the text and gains one yellow background span
            // per match, 0xFFFFFF00 as opaque ARGB.
            Spannable wordToSpan = new SpannableString(tv.getText());
            // Highlight every occurrence, continuing the search after the last match
            for (int ofe = 0; ofe < tvt.length() && index != -1; ofe = index + 1) {
                index = tvt.indexOf(textToHighlight, ofe);

                if (index == -1)
                    break;

                wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), index, index + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; all three compared fields are assigned in bindViews before any
        // click can arrive.
        if (v.getId() == buttonOkShowTermsDialog.getId()) {
            showTextTermsAndConditionsDialog.dismiss();
        } else if (v.getId() == buttonCopyText.getId()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the promo code view's current text; "simple text" is only the clip's label.
            ClipData clip = ClipData.newPlainText("simple text", textPromoCodeOfferDescription.getText());
            // The copy and its toast happen only when the clipboard service was returned.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Offer Code Copied", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == textLinkUrl.getId()) {
            performClickOperation();
        }
    }

    private void performClickOperation() {
        // Uses the same non-null, non-empty check that decided whether the link is shown.
        if (model.getProductUrl()!=null && !model.getProductUrl().isEmpty()){
            String url = model.getProductUrl();
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://" + url;
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // If no installed app handles ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException.
            startActivity(i);
        }
    }

    /**
     * requireNonNull makes a missing action bar fail at once. The remote logo is loaded only when
     * a non-empty "logoUrl" is stored; otherwise the layout's own logo stays.
     */
    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Offers");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        toolbar.setContentInsetStartWithNavigation(0);
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        if (!logoUrl.isEmpty()) {
            Glide.with(this).load("https://media.example:6443/app/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }
}
