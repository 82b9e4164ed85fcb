/*
 * Walks the points catalogue: a T-shirt redemption with a chosen size, a second attempt the server
 * refuses, cancelling the order from the Collected tab, and how an order shows once cancelled or
 * with no status. Each screen is started by hand from the intent the previous one launched, and
 * the server's JSON state is read and edited directly to check what was stored and to set up the
 * last case. The helper list waits for the pager's tab count and the chosen tab's list to fill
 * before rows are used.
 */
package com.bridevia.sipparentapp;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess.DescriptionAndRedemptionProcessActivity;
import com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess.RedemptionResultActivity;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPoints.RedeemPointsActivity;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPointsAll.AllRedeemPointsFragment;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected.CollectedRedeemPointsFragment;
import com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected.RedeemPointsCollectedViewDetailsActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The catalogue, redeeming a T-shirt, a refused redemption, the Collected tab and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class RedeemPointsTest extends AppTestSupport {

    @Test
    public void aTShirtIsRedeemedThenCancelledAndThePointsComeBack() {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        RedeemPointsActivity catalogue = start(RedeemPointsActivity.class, new Intent());
        waitUntil(() -> "450".equals(text(catalogue.getWindow().getDecorView(), R.id.text_redeem_points)));
        // Before any order the pager is expected to hold one tab; after one it holds two, the
        // second being Collected.
        RecyclerView all = list(catalogue, 1, AllRedeemPointsFragment.class);
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is laid
        // out before rows 0 and 1 are read.
        layOut(all, 800);
        View tShirt = all.findViewHolderForAdapterPosition(0).itemView;
        View abacus = all.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, tShirt.findViewById(R.id.button_collect_now).getVisibility());
        // The abacus row shows how many more points it needs instead of a collect button.
        assertEquals("Earn 350 more", text(abacus, R.id.text_balance_redeem_points_to_collect));
        tShirt.findViewById(R.id.button_collect_now).performClick();
        Intent details = nextStartedActivity();

        // The T-shirt asks for a size before it can be collected.
        DescriptionAndRedemptionProcessActivity process = start(DescriptionAndRedemptionProcessActivity.class, details);
        // Collect stays hidden until a size is picked.
        assertEquals(View.GONE, process.findViewById(R.id.button_collect_now).getVisibility());
        process.findViewById(R.id.button_shirt_size).performClick();
        RecyclerView sizes = process.findViewById(R.id.list_view_tshirt_size);
        waitUntil(() -> sizes.getAdapter() != null);
        // Laying out binds the size rows so row 1 can be clicked.
        layOut(process.getWindow().getDecorView(), 1600);
        clickRow(sizes, 1);
        process.findViewById(R.id.button_collect_now).performClick();
        // The result intent is read only after the process screen is finishing.
        waitUntil(process::isFinishing);
        Intent result = nextStartedActivity();
        assertEquals("RC5001", result.getStringExtra("orderNo"));
        RedemptionResultActivity done = start(RedemptionResultActivity.class, result);
        assertEquals("RC5001", text(done.getWindow().getDecorView(), R.id.text_order_no_redemption_result));
        JsonObject redemption = server.state().getAsJsonArray("redemptions").get(0).getAsJsonObject();
        // Size row 1 is stored on the server as M (28).
        assertEquals("M (28)", redemption.get("tshirtSize").getAsString());
        assertEquals("4", server.state().getAsJsonArray("products").get(0).getAsJsonObject().get("inStock").getAsString());

        // The same screen opened again no longer has the points behind it: the server refuses.
        DescriptionAndRedemptionProcessActivity again = start(DescriptionAndRedemptionProcessActivity.class, details);
        // Passes the same size the first order stored.
        again.tshirtSize("M (28)");
        again.findViewById(R.id.button_collect_now).performClick();
        waitUntil(() -> again.findViewById(R.id.layout_redeem_error_response_redeem_product_description).getVisibility() == View.VISIBLE);

        RedeemPointsActivity after = start(RedeemPointsActivity.class, new Intent());
        // The balance falls from 450 to 150 after the one accepted order.
        waitUntil(() -> "150".equals(text(after.getWindow().getDecorView(), R.id.text_redeem_points)));
        RecyclerView collected = list(after, 2, CollectedRedeemPointsFragment.class);
        clickRow(collected, 0);
        RedeemPointsCollectedViewDetailsActivity order = start(RedeemPointsCollectedViewDetailsActivity.class, nextStartedActivity());
        assertEquals("Requisition", text(order.getWindow().getDecorView(), R.id.text_order_status_redeem_points_collected_view_details));
        order.findViewById(R.id.button_cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(order::isFinishing);
        // Cancelling sets redeemedStatus to 3, shown as Cancelled below, and the balance returns
        // to 450.
        assertEquals("3", redemption.get("redeemedStatus").getAsString());
        assertEquals(450, student("101").get("redeemPoints").getAsInt());

        // A cancelled order can no longer be cancelled.
        RecyclerView cancelled = list(start(RedeemPointsActivity.class, new Intent()), 2, CollectedRedeemPointsFragment.class);
        clickRow(cancelled, 0);
        RedeemPointsCollectedViewDetailsActivity closed = start(RedeemPointsCollectedViewDetailsActivity.class, nextStartedActivity());
        assertEquals("Cancelled", text(closed.getWindow().getDecorView(), R.id.text_order_status_redeem_points_collected_view_details));
        assertEquals(View.GONE, closed.findViewById(R.id.button_cancel_order).getVisibility());

        // An order without a status shows no status and can't be cancelled.
        redemption.add("redeemedStatus", JsonNull.INSTANCE);
        // redemption is the object held in the server's array, since Gson's getAsJsonObject
        // returns the element itself, so the JsonNull set just above is what the record now holds.
        clickRow(list(start(RedeemPointsActivity.class, new Intent()), 2, CollectedRedeemPointsFragment.class), 0);
        RedeemPointsCollectedViewDetailsActivity unknown = start(RedeemPointsCollectedViewDetailsActivity.class, nextStartedActivity());
        assertEquals(View.GONE, unknown.findViewById(R.id.button_cancel_order).getVisibility());
    }

    @Test
    public void aServerErrorIsReportedOnTheCatalogue() throws IOException {
        loginAs(PARENT_MOBILE, PARENT_PASSWORD);
        answerEveryRequestWith(500);
        // Status 500 gives the same Network Error toast.
        startAndAwaitToast(RedeemPointsActivity.class, new Intent(), "Network Error");
    }

    /** Waits for the screen's pager to hold that many tabs and the list of the tab of that type to fill. */
    private static RecyclerView list(RedeemPointsActivity activity, int tabs, Class<? extends Fragment> type) {
        ViewPager pager = activity.findViewById(R.id.pager_redeem_points);
        // A lambda may only capture effectively final locals, so the found list is written through
        // a one-element array.
        RecyclerView[] list = new RecyclerView[1];
        // The && chain short-circuits: the page is looked up only once the pager has the expected
        // tab count, and the assignment keeps it for the return; the same view ID is searched in
        // whichever fragment type is asked.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == tabs
                && (list[0] = page(activity, type, R.id.recycler_view_redeem_points_all)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }
}
