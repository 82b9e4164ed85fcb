/*
 * Tests the offers list and an offer's detail screen against the products in the server state. The
 * first test gives the third product a productUrl and follows the list's collect button to
 * OfferDescriptionActivity with its intent. It then checks the copied promo code and the opened
 * link. The second test empties the products and waits for the empty view.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipparentapp.Offers.OfferDescription.OfferDescriptionActivity;
import com.bridevia.sipparentapp.Offers.OffersList.OffersActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offers list, an offer's details and copying its code. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends AppTestSupport {

    @Test
    public void anOffersCodeIsCopiedFromItsDetailsAndItsLinkOpens() {
        server.state().getAsJsonArray("products").get(2).getAsJsonObject().addProperty("productUrl", "bookfair.example");
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        OffersActivity offers = start(OffersActivity.class, new Intent());
        RecyclerView list = offers.findViewById(R.id.recycler_view_offers);
        waitUntil(() -> list.getAdapter() != null);
        // Of the server's products, only one is listed as an offer.
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_collect_now_offers_recycler_view).performClick();
        Intent details = nextStartedActivity();
        assertEquals(OfferDescriptionActivity.class.getName(), details.getComponent().getClassName());

        OfferDescriptionActivity offer = start(OfferDescriptionActivity.class, details);
        assertEquals("SIPBOOK15", text(offer.getWindow().getDecorView(), R.id.text_promo_code_offer_description));
        // Copy puts the promo code as the first item of the clipboard's primary clip.
        offer.findViewById(R.id.button_copy_offer_description).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SIPBOOK15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        offer.findViewById(R.id.text_link_offer_claim_url).performClick();
        assertEquals("http://bookfair.example", nextStartedActivity().getDataString());
    }

    @Test
    public void withoutOffersTheEmptyViewShows() {
        // Replacing products with an empty array leaves nothing to list, so no_offers_txt becomes
        // visible.
        server.state().add("products", new JsonArray());
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        OffersActivity offers = start(OffersActivity.class, new Intent());
        waitUntil(() -> offers.findViewById(R.id.no_offers_txt).getVisibility() == View.VISIBLE);
    }
}
