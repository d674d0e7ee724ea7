/*
 * Ties a fragment's EventBus subscription to its onCreate and onDestroy, so fragments receive
 * posted events only while they exist.
 */
package garvidor.companyapp.training.Component;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the fragments that react to app events: registered on the EventBus from onCreate to
 * onDestroy, each event reaches onMessageEvent on the main thread.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids the exception EventBus throws on a second registration of the same
        // object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // This runs in onDestroy, not onDestroyView, so a fragment whose view is gone can still
        // receive events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fragments override this to handle the events they care about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
