package com.dallevex.omhcg.ui.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.util.BasePrefUtils;

import host.Launcher;
import host.StartApp;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * The app language screen (nothing in the app opens it; started here as a screen would): the
 * languages of the app's list, a tap marks one, "done" keeps it and switches the app's locale.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class LanguageJobTest {

    @Test
    public void aPickedLanguageIsKeptAndApplied() {
        Launcher launcher = new Launcher(System.out, "language");
        MainActivity main = MeJobs.startAsMia(launcher);
        main.startActivity(new Intent(main, SelectLanguageActivity.class));
        SelectLanguageActivity screen = launcher.runUntilScreen(SelectLanguageActivity.class, 5000);
        RecyclerView list = screen.findViewById(com.dallevex.pokogame.R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(screen.getResources().getStringArray(R.array.support_languages).length, list.getAdapter().getItemCount());

        View spanish = list.getChildAt(1);
        assertEquals("Español", ((TextView) spanish.findViewById(R.id.tv_attr_title)).getText().toString());
        StartApp.tap(spanish);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_attr_icon).getVisibility());

        StartApp.tap(screen.findViewById(R.id.exit_complete));
        assertTrue(launcher.runUntil(screen::isFinishing, 3000));
        assertEquals("es", BasePrefUtils.getLanguage(main));
        assertEquals("es", BasePrefUtils.getAppLanguage(main));
        assertEquals(new Locale("es").getLanguage(), main.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        launcher.closeAll();
    }
}
