/*
 * Shows the program detail images as pages of a ViewPager that fills the screen. onCreate builds
 * the pager and checks the network. It then fetches the image list with the stored user token and,
 * on the main thread, sets an anonymous ImagePagerAdapter that reads each entry's image path.
 * onStop disposes the request if one was made.
 */
package com.bridevia.sipparentapp.ProgramDetails;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bridevia.sipparentapp.Model.ProgramDetailsImageModel;
import com.bridevia.sipparentapp.Network.RetrofitClient;
import com.bridevia.sipparentapp.R;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.bridevia.sipparentapp.Utils.ImagePagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The program detail images, one page each, as What's New shows its images; open from the More
 * list and from the login screen's logo, so it needs no login.
 */
public class ProgramDetailsActivity extends AppCompatActivity {

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Program Details");
        ViewPager viewPager = new ViewPager(this);
        // Reuses the What's New pager id. A view id is what lets the pager's state be saved and
        // restored.
        viewPager.setId(R.id.pager_whats_new);
        setContentView(viewPager);
        if (!CheckInternetConnection.isNetwork(this)) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads the same "Login" preferences as the other screens, with an empty default when no
        // token is stored.
        String userToken = getSharedPreferences("Login", MODE_PRIVATE).getString("UserToken", "");
        disposable = RetrofitClient.getRetrofitClient().getProgramDetailImages(userToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgramDetailsImageModel model = response.body();
                    // An empty list is handled like a failed reply, so the user sees a message
                    // instead of a pager with no pages.
                    if (!response.isSuccessful() || model == null || model.getResponseData() == null || model.getResponseData().isEmpty()) {
                        Toast.makeText(this, "No program details found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    viewPager.setAdapter(new ImagePagerAdapter<ProgramDetailsImageModel.ResponseDatum>(this, model.getResponseData()) {
                        @Override
                        protected String getImagePath(ProgramDetailsImageModel.ResponseDatum item) {
                            return item.getImagePath();
                        }
                    });
                }, throwable -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // disposable is null when the network check returned early, hence the check. Disposing
        // drops a reply that has not arrived, so no adapter is set after the screen stops.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
