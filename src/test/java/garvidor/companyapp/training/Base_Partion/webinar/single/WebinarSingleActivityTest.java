package garvidor.companyapp.training.Base_Partion.webinar.single;

import static garvidor.companyapp.training.Base_Partion.ContentScreens.shows;
import static garvidor.companyapp.training.Base_Partion.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.webinar.utils.Act_WebWebinar;
import garvidor.companyapp.training.R;

/** J38: joining a running webinar needs a paid ticket. */
@RunWith(RobolectricTestRunner.class)
public class WebinarSingleActivityTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void anUnpaidTicketIsRefusedAndAPaidOneOpensTheJoinPage() {
        standIns.behindLicence().loggedIn();
        Intent intent = new Intent(standIns.app, WebinarSingleActivity.class).putExtra("product_uuid", "wb-1");
        WebinarSingleActivity single = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup().get();
        AppHost.idleUntil(() -> single.findViewById(R.id.llBtnStart).isShown(), 30_000);

        tap(single.findViewById(R.id.llBtnStart));
        AppHost.idleUntil(() -> "برای ورود ابتدا بلیت وبینار را تهیه کنید".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertNull(shadowOf(single).getNextStartedActivity());

        // the test's own call pays the ticket
        standIns.backend.state.getAsJsonArray("content_webinar_tickets").get(0).getAsJsonObject().addProperty("paid", true);
        tap(single.findViewById(R.id.llBtnStart));
        AppHost.idleUntil(() -> shadowOf(single).peekNextStartedActivity() != null, 30_000);
        Intent join = shadowOf(single).getNextStartedActivity();
        assertEquals(Act_WebWebinar.class.getName(), join.getComponent().getClassName());
        assertEquals("<iframe src=\"https://meet.example/room/wb-1?user=u-1001\"></iframe>", join.getStringExtra("data"));
        assertEquals("وبینار نورپردازی", join.getStringExtra("title"));

        Act_WebWebinar page = Robolectric.buildActivity(Act_WebWebinar.class, join).setup().get();
        assertEquals(false, page.isFinishing());
    }
}
