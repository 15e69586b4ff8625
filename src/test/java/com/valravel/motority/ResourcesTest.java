/*
 * JVM tests check that the generated R values equal the numbers pinned in code elsewhere, that
 * those numbers resolve to the named resources, and that the main layout inflates under the app
 * theme. A plain Application keeps these tests to resources alone.
 */
package com.valravel.motority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.ids.ViewIds;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // Each assertion pins a generated value to the number its holder uses, and the trailing
        // comment names that holder.
        assertEquals(2131230720, R.id.ALT); // ViewIds.ALT
        assertEquals(2131230724, R.id.ChannelFragment); // ViewIds.ChannelFragment
        assertEquals(2131231886, R.id.youtube_player_seekbar); // resources2.ResourceIds, set in its static block
        assertEquals(0x7f11001d, R.string.app_name); // resources.ResourceIds.app_name
        assertEquals(2131820579, R.string.ayp_null_time); // StringResources, set in its static block

        // Resolving the numbers back to entry names and strings shows that they stand for the same
        // resources, not only for equal integers.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("ALT", res.getResourceEntryName(2131230720));
        assertEquals("nav_graph", res.getResourceEntryName(R.id.nav_graph));
        assertEquals("Motority", res.getString(0x7f11001d));
        assertEquals("Other", res.getString(0x7f110205)); // ResourceIds.other_channel
    }

    @Test
    public void activityMainInflatesWithTheAppThemeAndItsViewsAreFoundByBothIds() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create(), so that AppCompat inflation finds an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.create().get().setContentView(R.layout.activity_main);
        View root = controller.get().findViewById(android.R.id.content);
        assertNotNull(root.findViewById(R.id.bottom_navigation));
        // assertSame needs both ids to find the very same view instance.
        assertSame(root.findViewById(R.id.toolbar), root.findViewById(ViewIds.toolbar));
        assertSame(root.findViewById(R.id.notificationsWidget), root.findViewById(ViewIds.notificationsWidget));
    }
}
