/*
 * Checks three handlers of PremiumHelper on a Robolectric application: the toto config fetch, the
 * consent logger and the shake gesture. PremiumHelper is initialized before each test, and again
 * inside the shake test. Each start uses one ad configuration plus an optional appLovinAds one.
 * Outcomes are read from shared preferences, the log and the latest shown dialog.
 */
package com.telriro.premiumhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import kotlin.Unit;
import ma.ConsentFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * One ad configuration serves as the main one and, in the shake test, also as the appLovinAds
     * one.
     */
    private final AdManagerConfiguration ads = new AdManagerConfiguration.Builder().build();

    private void start(AdManagerConfiguration appLovinAds) {
        // Re-initializes PremiumHelper, so whichever call ran last decides the configuration in
        // use.
        PremiumHelper.initialize(application, new PremiumHelperConfiguration.Builder(false).adManagerConfiguration(ads, appLovinAds).build());
    }

    @Before
    public void setUp() {
        start(null);
    }

    @Test
    public void totoFetchStopsTheTimerAndStoresItsTime() {
        SharedPreferences preferences = application.getSharedPreferences("premium_helper", Context.MODE_PRIVATE);
        // The preferences and the log are emptied first, so the timestamp and the log line can
        // only come from this call.
        preferences.edit().clear().commit();
        ShadowLog.clear();
        assertTrue(PremiumHelper.getInstance().initToto());
        assertTrue(preferences.getLong("toto_get_config_timestamp", 0) > 0);
        // The first PremiumHelper log line must report the start-up time.
        assertTrue(ShadowLog.getLogsForTag("PremiumHelper").get(0).msg.startsWith("Startup took"));
    }

    @Test
    public void consentResultIsLoggedThenCallsBack() {
        boolean[] done = {false};
        ShadowLog.clear();
        // The callback records that it ran and returns Unit, as a Kotlin function type expects.
        new ConsentDoneLogger(() -> {
            done[0] = true;
            return Unit.INSTANCE;
        }).invoke(new ConsentFlow.Result(2, "denied"));
        assertTrue(done[0]);
        assertEquals("On consent done. Code: 2 Message: denied", ShadowLog.getLogsForTag("PremiumHelper").get(0).msg);
    }

    @Test
    public void shakeOpensTheAppLovinScreenOnlyForAppLovin() {
        SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // An accelerometer is registered so the shake handler has a sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        Dialog[] shown = new Dialog[2];
        for (int i = 0; i < 2; i++) {
            // Round 0 starts without appLovinAds and round 1 with it, each with a fresh activity
            // set up before the shake.
            start(i == 0 ? null : ads);
            Robolectric.buildActivity(AppCompatActivity.class).setup();
            // A reading of 30 on the x axis is sent to the listeners as the shake.
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 0f, 0f}).build());
            shown[i] = ShadowDialog.getLatestDialog();
        }
        // No dialog follows the shake in round 0. Round 1 leaves the alert dialog whose title the
        // next line checks.
        assertNull(shown[0]);
        assertEquals("AppLovin", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
