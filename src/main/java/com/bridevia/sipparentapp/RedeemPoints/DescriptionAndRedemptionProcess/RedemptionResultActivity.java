/*
 * Shows the outcome of a redemption. onCreate reads the "Login" preferences and sets up the
 * toolbar with an up arrow and the stored logo. It then binds the result views and fills them from
 * the launching intent's extras. The extras carry a serialized product under "model" and an order
 * number under "orderNo". Either key may be absent, and the matching views then keep what the
 * layout gives them.
 */
package com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.R;

import java.util.Objects;

public class RedemptionResultActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;

    /**
     * Opened under the "Login" name. It is read only for the "logoUrl" key when the toolbar is set
     * up.
     */
    private SharedPreferences sharedPreferences;

    //    Views
    private ImageView imageRedemptionResult;
    private TextView textItemNameRedemptionResult, textOrderNoRedemptionResult;

    //    getBundleData
    private Bundle bundle;
    /**
     * Product passed in through the "model" extra; it stays null when the intent has no such
     * extra.
     */
    private RedeemPointsAllModel.ProductListData model;


    private Dialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call that follows. Views are bound before
        // the bundle is read so that the setters in setValuesFromBundle have targets.
        setContentView(R.layout.activity_redemption_result);

        // Must come before setToolBarValues, which reads the stored logo path from these
        // preferences through this field.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);

//        Toolbar
        setToolBarValues();

//        bindViews
        bindViews();

//        getBundle
        bundle = getIntent().getExtras();

//        setValues from getBundle
        if (bundle != null)
            setValuesFromBundle(bundle);

//        set ProgressDialog ready
        setProgressDialog();
    }

    /**
     * Checks each key on its own. An intent that carries only "orderNo" still shows the order
     * number, while the name and image keep their layout values.
     */
    @SuppressLint("SetTextI18n")
    private void setValuesFromBundle(Bundle bundle) {

//        setting Model
        if (bundle.containsKey("model")) {
            // getSerializable returns the object the caller stored; a non-null value of another
            // type would make this cast throw ClassCastException.
            model = (RedeemPointsAllModel.ProductListData) bundle.getSerializable("model");
            if (model != null) {

//                set item name
                textItemNameRedemptionResult.setText(model.getProductName());

//                set item image
                String imageUrl = model.getImagePath();
                // The stored value is a path relative to the fixed image host. A null or empty
                // path skips loading and leaves the ImageView as it is. During a load, the
                // light-gray color resource is shown as placeholder.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(this)
                            .load("https://images-host.example:6443/store/images/" + imageUrl)
                            .apply(new RequestOptions().placeholder(R.color.light_gray))
                            .into(imageRedemptionResult);
                }
            }
        }

//        get orderNo
        if (bundle.containsKey("orderNo")) {
            // The default "" is also returned when the key maps to null, so an empty order number
            // leaves the layout's text in place.
            String orderNo = bundle.getString("orderNo", "");
            if (orderNo != null && !orderNo.isEmpty()) {
//                set OrderNo
                textOrderNoRedemptionResult.setText(orderNo);
            }
        }

    }

    private void bindViews() {
        imageRedemptionResult = (ImageView) findViewById(R.id.image_redemption_result);
        textItemNameRedemptionResult = (TextView) findViewById(R.id.text_item_name_redemption_result);
        textOrderNoRedemptionResult = (TextView) findViewById(R.id.text_order_no_redemption_result);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home. Finishing returns to the previous
     * screen, and returning true marks the event as handled; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * requestWindowFeature must come before setContentView, because Android rejects feature
     * requests once content is added. The transparent window background leaves only the custom
     * layout visible, and setCancelable(false) stops the back key from dismissing it.
     */
    private void setProgressDialog() {
        progressDialog = new Dialog(RedemptionResultActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException when setSupportActionBar installed no action bar, instead of
        // failing later on setDisplayHomeAsUpEnabled.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Redeem Points");

        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);

        // Removes the gap between the up arrow and the custom title views.
        toolbar.setContentInsetStartWithNavigation(0);

        // A missing or empty "logoUrl" skips the load, so the logo view keeps its layout image.
        // Otherwise the path is appended to the image host, with the white-background logo as
        // placeholder.
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        if (!logoUrl.isEmpty()) {
            Glide.with(this)
                    .load("https://images-host.example:6443/store/images/" + logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }

    }
}
