/*
 * Takes the link that opened this screen and reads the values of its first two query parameters
 * into typeLink and valueLink, but only when the full URI contains "maher". It then starts Splash
 * in a fresh task with both values as the "type_link" and "value_link" extras and closes itself.
 * When there is no URI, or the URI does not match, both extras are null.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Act_Callback_Link extends AppCompatActivity {
    private Context contInst;
    public String typeLink, valueLink;

    private void initiInnerLike() {
        Uri intent_data = getIntent().getData();
        if (intent_data != null) {
            if (intent_data.toString().contains("maher")) {
                String[] data;
                String uri = intent_data.toString();
                String[] data_from_uri = uri.split("\\?");
                // With no '?' in the URI the array is empty, so the loop is skipped and both
                // fields stay null.
                data = data_from_uri.length > 1 ? data_from_uri[1].split("&") : new String[0];

                // first query parameter is the link type, second is its value
                for (int i = 0; i < data.length; i++) {

                    String[] data_values = data[i].split("=");
                    if (data_values.length > 1) {

                        if (i == 0) {
                            typeLink = data_values[1];

                        } else if (i == 1) {
                            valueLink = data_values[1];

                        }
                    }
                }
            }
        }
        // The clear-task flags make Splash the root of a new task, so this screen leaves no entry
        // on the back stack.
        Intent intent = new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", typeLink);
        intent.putExtra("value_link", valueLink);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(garvidor.companyapp.training.R.layout.activity_getpush);
        ButterKnife.bind(this);
        contInst = this;
        initiInnerLike();
    }
}
