/*
 * Shows one invoice receipt taken from the launching intent's "data" extra, filling a fixed layout
 * and adding one row for each invoice line item. onCreate loads the "Login" preferences first,
 * because the toolbar setup reads a logo name from them. It then binds the views and copies each
 * non-null model field into its view, so absent fields keep the layout's default text. The balance
 * is the invoice amount minus the paid amount, and it is forced to zero when the invoice is
 * flagged paid. Tax rows show line-item tax sums rounded to whole units, and the up arrow closes
 * the screen.
 */
package com.bridevia.sipparentapp.Invoice.InvoiceReceipt;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.ConvertDecimalToNumber;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * View fields are assigned by findViewById in onCreate, bindViews and setToolBarValues. They must
 * be bound before the model is copied, or the setText calls below would dereference null.
 */
public class InvoiceReceiptActivity extends AppCompatActivity {
    /**
     * Receipt data deserialized from the intent extra "data"; when the extra is missing it stays
     * null and every view keeps its layout default.
     */
    InvoiceModel.ResponseData invoiceModel;
    TextView textInvoiceNumber, textInvoiceDt,
            textForMonth, textForYear, textFranchiseName, textLocationCity,
            textStudentName, textStudentCode, textBasicAmount, textSgstAmount,
            textCgstAmount, textDiscountAmount, textAmountTOBePaid, textNetAmount,
            textAmountPaid, textAmountBalance, textForRupees, textBank, textReceiptDate,
            textOtherTax, textLateFee;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;

    LinearLayout layoutInvoiceDetails;
    LinearLayout layoutOtherTax, sgstLayout, cgstLayout;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_receipt);
        // Must run before setToolBarValues, which reads the "logoUrl" entry from these
        // preferences.
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        setToolBarValues();

        // Only three views are bound here and the rest in bindViews; both happen after
        // setContentView, which the lookups need.
        textInvoiceNumber = findViewById(R.id.text_invoice_no);
        textForMonth = findViewById(R.id.text_for_month);
        textForYear = findViewById(R.id.text_for_year);

        bindViews();

        // Nothing is copied unless the "data" extra is present, so a launch without it shows the
        // bare layout.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            invoiceModel = (InvoiceModel.ResponseData) getIntent().getSerializableExtra("data");

            if (invoiceModel != null) {

                if(invoiceModel.getInvoiceNo() != null) {
                    textInvoiceNumber.setText(invoiceModel.getInvoiceNo());
                }


                if (invoiceModel.getInvoiceDtDisp() != null) {
                    // Only the invoice date gets a label prefix, giving "Date: " followed by the
                    // display string.
                    textInvoiceDt.setText(String.format("Date: %s", invoiceModel.getInvoiceDtDisp()));
                }

                if (invoiceModel.getInvoiceForMonth() != null) {
                    textForMonth.setText(invoiceModel.getInvoiceForMonth());
                }

                if (invoiceModel.getInvoiceForYear() != null) {
                    textForYear.setText(invoiceModel.getInvoiceForYear());
                }

                if (invoiceModel.getInvoiceDiscAmt() != null) {
                    textDiscountAmount.setText(invoiceModel.getInvoiceDiscAmt());
                }

                if (invoiceModel.getLateFee() != null) {
                    textLateFee.setText(invoiceModel.getLateFee());
                }

                if (invoiceModel.getBasicAmt() != null) {
                    textBasicAmount.setText(invoiceModel.getBasicAmt());
                }

                if (invoiceModel.getInvoiceAmt() != null) {
                    // The same invoice amount string fills both the net amount and the
                    // amount-to-be-paid rows.
                    textNetAmount.setText(invoiceModel.getInvoiceAmt());
                    textAmountTOBePaid.setText(invoiceModel.getInvoiceAmt());
                }

                if (invoiceModel.getInvoicePaidAmt() != null) {
                    textAmountPaid.setText(invoiceModel.getInvoicePaidAmt());

                    // The amount-in-words line is set only when a paid amount exists, so an unpaid
                    // receipt keeps its default words text.
                    String amountInWords = ConvertDecimalToNumber.convertToIndianCurrency(invoiceModel.getInvoicePaidAmt());

                    textForRupees.setText(amountInWords);
                }

                if (invoiceModel.getInvoiceAmt() != null) {
                    // Amounts arrive as strings and are parsed into BigDecimal, so a non-numeric
                    // string here throws NumberFormatException and stops onCreate.
                    BigDecimal invoiceAmt = new BigDecimal(invoiceModel.getInvoiceAmt());
                    BigDecimal invoicePaidAmt = BigDecimal.ZERO;
                    BigDecimal calculated = BigDecimal.ZERO;

                    if (invoiceModel.getInvoicePaidAmt() != null) {
                        invoicePaidAmt = new BigDecimal(invoiceModel.getInvoicePaidAmt());
                    }


                    // A fully paid invoice has no balance left
                    if (invoiceModel.getInvoicePaid() != null && invoiceModel.getInvoicePaid().equals("Y")) {
                        invoicePaidAmt = invoiceAmt;
                    }

                    // Example: invoice 1000 and paid 400 with no "Y" flag give 600; with the flag
                    // "Y" the result is 0 whatever was paid. Paid 1200 without the flag gives
                    // -200. toPlainString keeps the result out of exponent notation.
                    calculated = invoiceAmt.subtract(invoicePaidAmt);

                    textAmountBalance.setText(calculated.toPlainString());
                }

                if (invoiceModel.getBankName() != null) {
                    textBank.setText(invoiceModel.getBankName());
                }

                if (invoiceModel.getInvoicePaidDtDisp() != null) {
                    textReceiptDate.setText(invoiceModel.getInvoicePaidDtDisp());
                }

                if (invoiceModel.getLocationInfo() != null) {
                    if (invoiceModel.getLocationInfo().getPrintReceiptNameDisplay() != null) {
                        textFranchiseName.setText(invoiceModel.getLocationInfo().getPrintReceiptNameDisplay());
                    }

                    // The address is built only when address1 exists. City and state share one
                    // line separated by four spaces, and each missing part is simply skipped.
                    // Example: address1 A, no address2, city C, state S and zip Z give "A", then
                    // "C    S", then "Z" on three lines.
                    if (invoiceModel.getLocationInfo().getAddress1() != null) {
                        String address = invoiceModel.getLocationInfo().getAddress1();

                        if (invoiceModel.getLocationInfo().getAddress2() != null) {
                            address = address.concat("\n").concat(invoiceModel.getLocationInfo().getAddress2());
                        }

                        if (invoiceModel.getLocationInfo().getCity() != null) {
                            address = address.concat("\n").concat(invoiceModel.getLocationInfo().getCity());
                        }

                        if (invoiceModel.getLocationInfo().getState() != null) {
                            address = address.concat("    ").concat(invoiceModel.getLocationInfo().getState());
                        }

                        if (invoiceModel.getLocationInfo().getZipNo() != null) {
                            address = address.concat("\n").concat(invoiceModel.getLocationInfo().getZipNo());
                        }

                        textLocationCity.setText(address);
                        // The GST rows are toggled only inside the address1 check. Without
                        // address1 or a GstReqd value, the two layouts keep the visibility set in
                        // the layout file.
                        if (invoiceModel.getLocationInfo().getGstReqd() != null) {
                            if (invoiceModel.getLocationInfo().getGstReqd().equals("Y")) {
                                sgstLayout.setVisibility(View.VISIBLE);
                                cgstLayout.setVisibility(View.VISIBLE);
                            } else {
                                sgstLayout.setVisibility(View.GONE);
                                cgstLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                if (invoiceModel.getStudentInfo() != null) {
                    // The name parts are joined with single spaces. A missing first name leaves a
                    // leading space, so middle M and last L give " M L".
                    String name = "";

                    if (invoiceModel.getStudentInfo().getStudentFirstName() != null) {
                        name = invoiceModel.getStudentInfo().getStudentFirstName();

                    }

                    if (invoiceModel.getStudentInfo().getStudentMiddleName() != null) {
                        name = name.concat(" ").concat(invoiceModel.getStudentInfo().getStudentMiddleName());
                    }

                    if (invoiceModel.getStudentInfo().getStudentLastName() != null) {
                        name = name.concat(" ").concat(invoiceModel.getStudentInfo().getStudentLastName());
                    }

                    textStudentName.setText(name);

                    if (invoiceModel.getStudentInfo().getStudentNo() != null) {
                        textStudentCode.setText(invoiceModel.getStudentInfo().getStudentNo());
                    }
                }

                // Item totals of tax, tax 1 and tax 2 feed the SGST, CGST and other tax rows
                BigDecimal sgstAmount = BigDecimal.ZERO;
                BigDecimal cgstAmount = BigDecimal.ZERO;
                BigDecimal otherTaxAmount = BigDecimal.ZERO;
                // Each line item adds a horizontal row appended to layoutInvoiceDetails, so rows
                // stack after whatever that layout already holds. Both text views have width 0 and
                // weight 1, splitting the row in half between the description and the
                // right-aligned amount.
                for (InvoiceModel.InvoiceDtlList item : invoiceModel.getInvoiceDtlList()) {
                    LinearLayout linearLayout = layoutInvoiceDetails;
                    LinearLayout innerLayout = new LinearLayout(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    innerLayout.setLayoutParams(params);
                    innerLayout.setOrientation(LinearLayout.HORIZONTAL);

                    TextView txtDescription = new TextView(this);
                    // TableRow.LayoutParams extends LinearLayout.LayoutParams, so the weight is
                    // honoured inside this LinearLayout row.
                    TableRow.LayoutParams descriptionTextParams = new TableRow.LayoutParams(
                            0,
                            TableRow.LayoutParams.WRAP_CONTENT, 1f
                    );

                    txtDescription.setLayoutParams(descriptionTextParams);
                    txtDescription.setPadding(4, 4, 4, 1);
                    txtDescription.setTextColor(Color.BLACK);

                    TextView txtAmount = new TextView(this);
                    TableRow.LayoutParams amountTextParams = new TableRow.LayoutParams(
                            0,
                            TableRow.LayoutParams.WRAP_CONTENT, 1f
                    );
                    txtAmount.setLayoutParams(amountTextParams);
                    txtAmount.setGravity(Gravity.END);
                    txtAmount.setPadding(4, 4, 4, 4);
                    txtAmount.setTextColor(Color.BLACK);

                    // Course items show the invoice's course name instead of the item's own
                    // description.
                    if (item.getItemSrc().equals("COURSE")) {
                        txtDescription.setText(invoiceModel.getCourseName());
                    } else {
                        txtDescription.setText(item.getItemDesc());
                    }
                    txtAmount.setText(item.getItemAmt());
                    innerLayout.addView(txtDescription);
                    innerLayout.addView(txtAmount);

                    linearLayout.addView(innerLayout);

                    // Each item's three tax strings must be non-null numbers, since the BigDecimal
                    // constructor throws on null or non-numeric text. The sums are kept unrounded
                    // until display.
                    sgstAmount = sgstAmount.add(new BigDecimal(item.getTaxAmt()));
                    cgstAmount = cgstAmount.add(new BigDecimal(item.getTax1Amt()));
                    otherTaxAmount = otherTaxAmount.add(new BigDecimal(item.getTax2Amt()));

                }

                // The tax rows are set only when an invoice-level tax amount exists, yet their
                // values come from the item sums, not from getTaxAmt. Rounding to scale 0 is
                // half-even, so 12.5 shows as 12 and 13.5 as 14.
                if (invoiceModel.getTaxAmt() != null) {
                    textSgstAmount.setText(sgstAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN).toPlainString());

                    textCgstAmount.setText(cgstAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN).toPlainString());

                    // The other-tax row appears only for a positive sum; otherwise layoutOtherTax
                    // keeps its layout visibility and text.
                    if (otherTaxAmount.compareTo(BigDecimal.ZERO) > 0) {
                        textOtherTax.setText(otherTaxAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN).toPlainString());
                        layoutOtherTax.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Looks up the remaining views in the current content view; it returns nulls unless
     * setContentView has already run.
     */
    private void bindViews() {
        textFranchiseName = findViewById(R.id.text_franchise_name);
        textLocationCity = findViewById(R.id.text_location_city);
        textStudentName = findViewById(R.id.text_student_name);
        textStudentCode = findViewById(R.id.text_student_code);

        layoutInvoiceDetails = findViewById(R.id.layout_invoice_details);

        textBasicAmount = findViewById(R.id.text_basic_amount);
        textSgstAmount = findViewById(R.id.text_sgst_amount);
        textCgstAmount = findViewById(R.id.text_cgst_amount);
        textDiscountAmount = findViewById(R.id.text_discount_amount);
        textLateFee = findViewById(R.id.text_late_fee);
        textNetAmount = findViewById(R.id.text_net_amount);
        textAmountPaid = findViewById(R.id.text_amount_paid);
        textAmountBalance = findViewById(R.id.text_amount_balance);
        textForRupees = findViewById(R.id.text_for_rupees);
        textBank = findViewById(R.id.text_bank);
        textReceiptDate = findViewById(R.id.text_receipt_date);
        layoutOtherTax = findViewById(R.id.layout_other_tax);
        textOtherTax = findViewById(R.id.text_other_tax_amount);
        textAmountTOBePaid = findViewById(R.id.text_amount_to_be_paid);
        textInvoiceDt = findViewById(R.id.text_invoice_dt);
        sgstLayout = findViewById(R.id.sgst_layout);
        cgstLayout=findViewById(R.id.cgst_layout);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the toolbar's up arrow is handled here, and it finishes this activity; every other
        // item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws right away if setSupportActionBar did not produce an action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Invoice Receipt");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        // Removes the gap between the up arrow and the toolbar's custom title content.
        toolbar.setContentInsetStartWithNavigation(0);
        String url = sharedPreferences.getString("logoUrl", "");
        // The logo is loaded only when a logo name was stored, and the name is appended to a fixed
        // image path. The placeholder drawable shows while Glide loads, and an empty stored value
        // leaves the logo view unchanged.
        if(!url.isEmpty()) {
            Glide.with(this).load("https://school-payments.example:6443/portal/images/" + url)
                    .apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg))
                    .into(toolbarAppLogo);
        }
    }
}
