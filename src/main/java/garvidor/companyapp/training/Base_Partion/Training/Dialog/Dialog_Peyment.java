/*
 * Offers two ways to pay for one item. onCreate reads the item's uuid_value, type_param and price
 * from the launching Intent, and the chosen screen receives all three. Each click starts the next
 * activity and then finishes this one, so going back does not return to the choice.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Peyment extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String uuid_value, type_param, price;
    private int type_train;

    @OnClick(R.id.CvPay)
    public void CvPay(View view) {
        // Dialog_Codeoff is started without typeAction or the order ids, so those extras read as
        // null there and typeAction falls back to an empty string.
        Intent intent = new Intent(contInst, Dialog_Codeoff.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("price", price);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.CvWallet)
    public void CvWallet(View view) {
        Intent intent = new Intent(contInst, Dialog_Codeoffe_wallet.class);
        intent.putExtra("uuid_value", uuid_value);
        intent.putExtra("type_param", type_param);
        intent.putExtra("price", price);
        startActivity(intent);
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizing the window to full width and content height and centering it makes the activity
        // sit like a dialog, and setFinishOnTouchOutside(true) below closes it on a tap outside.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_peyment);
        setFinishOnTouchOutside(true);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        price = getIntent().getStringExtra("price");
        // The portrait lock is applied only below API 26 (Android O); newer versions keep whatever
        // orientation they would otherwise get.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
