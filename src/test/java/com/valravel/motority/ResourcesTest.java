package com.valravel.motority;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R keeps the numbers the code holds in app.ui.ids.ViewIds and app.resources*.*, and they name the same resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // resources only: TheApp starts the app's services
public class ResourcesTest {
    @Test
    public void pinnedIdsNameTheSameResources() {
        assertEquals(2131230720, R.id.ALT); // ViewIds.ALT
        assertEquals(2131230724, R.id.ChannelFragment); // ViewIds.ChannelFragment
        assertEquals(2131231886, R.id.youtube_player_seekbar); // resources2.ResourceIds, set in its static block
        assertEquals(0x7f11001d, R.string.app_name); // resources.ResourceIds.app_name
        assertEquals(2131820579, R.string.ayp_null_time); // StringResources, set in its static block

        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("ALT", res.getResourceEntryName(2131230720));
        assertEquals("nav_graph", res.getResourceEntryName(R.id.nav_graph));
        assertEquals("Motority", res.getString(0x7f11001d));
        assertEquals("Other", res.getString(0x7f110205)); // ResourceIds.other_channel
    }
}
