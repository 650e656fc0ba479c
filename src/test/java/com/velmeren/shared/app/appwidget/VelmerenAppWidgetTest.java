/*
 * Both tests create a widget instance through Robolectric's shadow AppWidgetManager with the app's
 * provider class and widget layout, without any activity or login, so the widget shows its guest
 * state. The first reads the texts of the widget's view; the second clicks the empty-state text
 * and checks which activity that click started.
 */
package com.velmeren.shared.app.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.LaunchHost;
import com.velmeren.shared.app.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favorites home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class VelmerenAppWidgetTest {

    @Test
    public void guestWidgetAsksToLogIn() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // createWidget returns the new widget's id, which getViewFor takes to give the view built
        // for that instance.
        int widgetId = shadowOf(manager).createWidget(VelmerenAppWidget.class, R.layout.velmeren_app_widget);
        List<String> shown = AppHost.texts(shadowOf(manager).getViewFor(widgetId));
        // The list passed as the message prints every text the widget shows, so a failure tells
        // what appeared instead.
        assertTrue(shown.toString(), shown.contains("Log in to see your favourite experts here."));
    }

    @Test
    public void tapOnTheLogInTextOpensTheApp() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widgetId = shadowOf(manager).createWidget(VelmerenAppWidget.class, R.layout.velmeren_app_widget);
        shadowOf(manager).getViewFor(widgetId).findViewById(R.id.appWidgetEmptyText).performClick();
        AppHost.settle(500);
        // The click fires the text's pending intent; the application's shadow records the activity
        // it started, and null here means the text opened nothing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opens no screen", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
