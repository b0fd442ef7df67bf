/*
 * Opens each of the three account screens as a different seed user against the test server and
 * reads the values its key-value rows show. Every test signs in by phone number first, then builds
 * its activity through the whole lifecycle. It waits until the username row holds that number, the
 * sign that the account data has arrived, and only then asserts the other rows. The company test
 * also stores the area list in the token store before its screen opens, ahead of checking the
 * register address.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.auth.TokenStore;
import app.network.ApiClient;

import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.google.gson.Gson;
import com.zcolin.gui.ZKeyValueView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Jobs C6 and C7: the read-only account pages of a company, a person and an employee. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountActivitiesTest {
    /**
     * Service interface created from the shared client once the server is up; only the company
     * test uses it, to fetch the area list.
     */
    private AppBEApi api;

    @Before
    public void startServer() {
        // Started before the service is created so every test's calls reach it.
        TestServer.start();
        api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
    }

    /** The value text of a row (the stand-in row holds key, arrow, value). */
    private static String value(ZKeyValueView row) {
        // Child index 2 is the value in the key, arrow, value order; a row with fewer children
        // would throw here, and another view type would fail the cast.
        return ((TextView) row.getChildAt(2)).getText().toString();
    }

    @Test
    public void companyAccountShowsItsDetailsAndRegisterAddress() throws Exception {
        HomeScreensTest.signIn("13800138000");
        // The headers come from the signed-in session, so this must follow signIn.
        HashMap<String, String> headers = TradeTestSupport.headers();
        // The area tree as the region pickers cache it.
        TokenStore.getInstance().setAreaList(new Gson().toJson(api.getProtectionAreaList(headers).blockingFirst().data.getAreaList()));

        CompanyUserActivity activity = Robolectric.buildActivity(CompanyUserActivity.class).setup().get();
        // The rows fill in later than setup, so the other assertions wait until the username row
        // shows the signed-in number.
        waitFor(() -> value(activity.binding.zkvUsername).equals("13800138000"));
        assertEquals("烟台建工集团", value(activity.binding.zkvRealName));
        assertEquals("已认证", value(activity.binding.zkvAuthentication));
        assertEquals("YTJG", value(activity.binding.zkvCode));
        assertEquals("山东省烟台市", value(activity.binding.zkvRegisterAddress));
        // Besides the text values, the contact row's arrow must be hidden.
        assertEquals(View.GONE, activity.binding.zkvContact.getIvArrow().getVisibility());
    }

    @Test
    public void personAccountShowsGenderCertificationAndType() throws Exception {
        HomeScreensTest.signIn("13800138001");
        PersonUserActivity activity = Robolectric.buildActivity(PersonUserActivity.class).setup().get();
        // Same pattern for the person account: wait for its own number before reading gender,
        // certification and type.
        waitFor(() -> value(activity.binding.kvUsername).equals("13800138001"));
        assertEquals("男", value(activity.binding.kvGender));
        assertEquals("未认证", value(activity.binding.kvCertification));
        assertEquals("个人用户", value(activity.binding.kvUserType));
    }

    @Test
    public void employeeAccountShowsItsCompanyAndAddress() throws Exception {
        HomeScreensTest.signIn("13800138002");
        EmployeeUserActivity activity = Robolectric.buildActivity(EmployeeUserActivity.class).setup().get();
        waitFor(() -> value(activity.binding.kvUsername).equals("13800138002"));
        assertEquals("烟台建工集团", value(activity.binding.kvCompany));
        assertEquals("女", value(activity.binding.kvGender));
        assertEquals("已认证", value(activity.binding.kvCertification));
        assertEquals("莱山区港城东大街66号", value(activity.binding.kvDetail));
    }
}
