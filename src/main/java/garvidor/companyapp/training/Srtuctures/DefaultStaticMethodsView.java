/*
 * Default methods a screen inherits to react to a failed request using only a Context; the two
 * failure methods just show their string resource as a short toast.
 */
package garvidor.companyapp.training.Srtuctures;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The common answers of a screen to a failed request, written once: a 401 ends the session and
 * restarts the app at Splash, a server error and a network error each show their message.
 */
public interface DefaultStaticMethodsView {

    default void SetLogOut(Context context) {
        // Clearing the stored login first means Splash starts without a session.
        new ClsSharedPreference(context).logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK allows a non-activity context, and CLEAR_TASK removes the old screens so back
        // cannot reach them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    default void onServerFailure(Context context) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    default void onFailure(Context context) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
}
