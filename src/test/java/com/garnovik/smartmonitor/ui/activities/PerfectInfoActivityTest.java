/*
 * Walks the profile steps after registration in PerfectInfoActivity under Robolectric. Each test
 * starts the test server, registers and signs in its own phone number, and opens the activity with
 * tag register. Step one sends a category, step two lists user types from its adapter, and step
 * three shows a company, team or personal form; chooseCategoryAndType drives the first two steps.
 * Helpers idle the main looper after clicks and poll with waitFor for network results. The tests
 * then read back what was saved through AppBEApi or, by reflection, from StubStore.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AesCrypto;
import app.auth.TokenStore;
import app.network.ApiClient;
import app.ui.enterprise.profile.CategorySubmitObserver;
import app.ui.enterprise.profile.CompanyInfoFragment;
import app.ui.enterprise.profile.PerfectInfoStepOneFragment;
import app.ui.enterprise.profile.PerfectInfoStepTwoFragment;
import app.ui.enterprise.profile.PerfectPersonFragment;
import app.ui.enterprise.profile.StepThreeTeamFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CompanyUserInfo;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.stubserver.StubStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.linxz.addresspicker.AddressPickerSimpleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs B1 to B7: the profile steps after registration, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {
    /**
     * Client built from the shared ApiClient instance once the server runs; used to register, sign
     * in and read back what the screens saved.
     */
    private AppBEApi api;

    @Before
    public void startServer() {
        // Started before the client is created on the next line.
        TestServer.start();
        api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
    }

    /**
     * Wraps a JSON string as a UTF-8 application/json body for the register and login calls.
     */
    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json;charset=UTF-8"), text);
    }

    /** A new account, signed in as registration leaves it: token and user info stored. */
    private void registered(String phone) throws Exception {
        // Requests a code, then registers using the code StubStore recorded for this phone. The
        // password is the phone from its sixth character on; e.g. an 11-digit number gives its
        // last six digits.
        api.getVerificationCode(phone).blockingFirst();
        api.userRegister(json("{\"username\":\"" + phone + "\",\"password\":\"" + phone.substring(5) + "\",\"phone\":\""
                + phone + "\",\"verificationCode\":\"" + StubStore.get().smsCode(phone) + "\"}")).blockingFirst();
        // Login sends the username with a ^platform suffix and the same password encrypted by
        // AesCrypto, and returns the access token.
        String token = api.userLogin(json("{\"username\":\"" + phone + "^platform\",\"password\":\""
                + AesCrypto.encrypt(phone.substring(5)) + "\",\"grant_type\":\"password\",\"scope\":\"server\"}")).blockingFirst().access_token;
        TokenStore.getInstance().setAccessToken(token);
        // Stores the token and the user info JSON in TokenStore before any screen opens. The
        // header is Bearer joined to the token with no space, as every call in this file sends it.
        TokenStore.getInstance().setUserLoginInfo(new Gson().toJson(api.getUserInfo("Bearer" + token).blockingFirst().data));
    }

    /**
     * Fetches the user again from the server with the stored token, so assertions see what the
     * steps saved rather than a cached copy.
     */
    private UserLoginInfo.SysUserInfo serverUser() {
        return api.getUserInfo("Bearer" + TokenStore.getInstance().getAccessToken()).blockingFirst().data.sysUser;
    }

    private static PerfectInfoActivity open() {
        // The tag extra register marks the path a new registration takes; the first test checks
        // that it lands in fromType.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class).putExtra("tag", "register");
        return Robolectric.buildActivity(PerfectInfoActivity.class, intent).setup().get();
    }

    private static Fragment shown(PerfectInfoActivity activity) {
        // Idles the main looper so pending fragment transactions run first, then returns the
        // fragment in content_frame, which is the step now shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void click(Activity activity, int id) {
        // Runs queued main-thread work after the click, so fragment swaps and toasts it started
        // have happened before the caller checks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView typeList(PerfectInfoActivity activity) {
        // Measures and lays out the list at 1080 by 1920 so view holders exist; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        RecyclerView list = activity.findViewById(R.id.rv_user_type);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Step one with the category panel, then step two with the user type at this position. */
    private static void chooseCategoryAndType(PerfectInfoActivity activity, int panelId, int typePosition) throws Exception {
        click(activity, panelId);
        click(activity, R.id.tv_next);
        // Waits for step two and also for its adapter, since the types come from the server after
        // the fragment shows; clicking earlier would find no view holder.
        waitFor(() -> shown(activity) instanceof PerfectInfoStepTwoFragment
                && ((PerfectInfoStepTwoFragment) shown(activity)).adapter != null);
        // The position picks a type in the order the server lists them; the tests use positions 0,
        // 1 and 2.
        typeList(activity).findViewHolderForAdapterPosition(typePosition).itemView.findViewById(R.id.rl_type_item).performClick();
        click(activity, R.id.tv_next);
    }

    /** The submit button of the picker dialog now showing. */
    private static void submitPicker() {
        // Nothing is scrolled before submitting, so the picker's initial value is taken; e.g. the
        // gender field then shows the first option.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
    }

    /** Opens the address picker from this field and picks the areas at these positions. */
    private static void pickAddress(PerfectInfoActivity activity, int fieldId, int... positions) {
        // Each position is one click in the picker's list, which then shows the next level, so
        // three positions choose province, city and county.
        click(activity, fieldId);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Checks that the click started the address picker for a result before building that
        // picker from the same intent.
        assertEquals(AddressPickerSimpleActivity.class.getName(), request.intent.getComponent().getClassName());
        AddressPickerSimpleActivity picker = Robolectric.buildActivity(AddressPickerSimpleActivity.class, request.intent).setup().get();
        ListView list = findListView(picker.getWindow().getDecorView());
        for (int position : positions) {
            list.performItemClick(null, position, position);
        }
        // After the last level the picker must have finished, and its result code and intent are
        // then handed back to the activity as a delivered result.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first ListView in child order, or null
     * when the tree holds none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** OK on the commit_success dialog: the user info is refreshed, the menu opens and the steps close. */
    private static void confirmCommitted(PerfectInfoActivity activity) throws Exception {
        // Polls because the save request finishes off the main thread. It then checks the dialog's
        // message and presses OK, and the activity must finish after starting MenuListActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MenuListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryIsSavedAndLeadsToTheTypeStep() throws Exception {
        registered("13911110011");
        PerfectInfoActivity activity = open();
        assertEquals("register", activity.fromType);
        click(activity, R.id.rl_team);
        click(activity, R.id.tv_next);
        waitFor(() -> shown(activity) instanceof PerfectInfoStepTwoFragment);
        // Categories as the server stores them in these tests: company 1, team 2, personal 3.
        assertEquals(2, serverUser().category);
    }

    @Test
    public void aRefusedCategoryShowsTheServersMessageAndStaysOnStepOne() throws Exception {
        registered("13911110020");
        PerfectInfoActivity activity = open();
        BaseModel refused = new BaseModel();
        refused.code = "01";
        refused.message = "用户类别不正确";
        // Feeds a refused answer with code 01 straight into the step one observer, with no
        // request. The step must not change, and the server's message must show as a toast.
        new CategorySubmitObserver((PerfectInfoStepOneFragment) shown(activity)).onNext(refused);
        assertTrue(shown(activity) instanceof PerfectInfoStepOneFragment);
        assertEquals("用户类别不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeStepListsTheCategorysTypesAndOpensItsForm() throws Exception {
        registered("13911110012");
        PerfectInfoActivity activity = open();
        click(activity, R.id.rl_team);
        click(activity, R.id.tv_next);
        waitFor(() -> shown(activity) instanceof PerfectInfoStepTwoFragment
                && ((PerfectInfoStepTwoFragment) shown(activity)).adapter != null);
        RecyclerView types = typeList(activity);
        // The team category offers two user types. Position 1 is chosen, and its name must reach
        // both the form fragment's arguments and the server.
        assertEquals(2, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_type_item).performClick();
        click(activity, R.id.tv_next);
        waitFor(() -> shown(activity) instanceof StepThreeTeamFragment);
        assertEquals("团队代理商", shown(activity).getArguments().getString("user_type_name"));
        assertEquals("团队代理商", serverUser().userTypeName);

        // last_step goes back a step from the form, then from the types; each step still sends after it.
        click(activity, R.id.last_step);
        // From the form, last_step goes back to the types; pressing it twice more from the form
        // reaches step one.
        assertTrue(shown(activity) instanceof PerfectInfoStepTwoFragment);
        click(activity, R.id.tv_next);
        waitFor(() -> shown(activity) instanceof StepThreeTeamFragment);
        click(activity, R.id.last_step);
        click(activity, R.id.last_step);
        assertTrue(shown(activity) instanceof PerfectInfoStepOneFragment);
        click(activity, R.id.rl_personal);
        click(activity, R.id.tv_next);
        waitFor(() -> shown(activity) instanceof PerfectInfoStepTwoFragment);
        // Choosing personal after team must send the category again, so the server now holds 3
        // instead of 2.
        assertEquals(3, serverUser().category);
    }

    @Test
    public void companyProfileIsSavedWithItsScaleAndDate() throws Exception {
        registered("13911110013");
        PerfectInfoActivity activity = open();
        chooseCategoryAndType(activity, R.id.rl_company, 0);
        waitFor(() -> shown(activity) instanceof CompanyInfoFragment);
        // The account field is filled from the stored user and shows the registered username, here
        // the phone number.
        assertEquals("13911110013", text(activity, R.id.personal_account));
        type(activity, R.id.company_name, "芝罘建设有限公司");
        type(activity, R.id.company_code, "ZFJS");
        type(activity, R.id.contacts, "赵工");
        click(activity, R.id.company_scale);
        submitPicker();
        assertEquals("20人以下", text(activity, R.id.company_scale));
        click(activity, R.id.establish_date);
        submitPicker();
        // The scale picker's default gives the first scale, while the date picker's default only
        // has to give a non-empty date.
        assertFalse(text(activity, R.id.establish_date).isEmpty());
        click(activity, R.id.save);
        confirmCommitted(activity);

        HashMap<String, String> headers = TradeTestSupport.headers();
        CompanyUserInfo company = api.getCompanyUserInfo(headers).blockingFirst().data;
        assertEquals("芝罘建设有限公司", company.realName);
        assertEquals("ZFJS", company.code);
        assertEquals("赵工", company.contact);
        // The company panel stores category 1 for this account.
        assertEquals(1, serverUser().category);
    }

    @Test
    public void teamProfileIsSaved() throws Exception {
        registered("13911110014");
        PerfectInfoActivity activity = open();
        chooseCategoryAndType(activity, R.id.rl_team, 0);
        waitFor(() -> shown(activity) instanceof StepThreeTeamFragment);
        type(activity, R.id.team_name, "莱山劳务班组");
        type(activity, R.id.team_code, "LSLW");
        click(activity, R.id.save);
        confirmCommitted(activity);
        assertEquals("莱山劳务班组", serverUser().realName);
        assertEquals(2, serverUser().category);
    }

    @Test
    public void personalProfileIsSavedWithPickedGenderDateAndPlaces() throws Exception {
        registered("13911110015");
        PerfectInfoActivity activity = open();
        chooseCategoryAndType(activity, R.id.rl_personal, 0);
        // Also waits until TokenStore holds the area list, so the address fields are used only
        // once areas are known.
        waitFor(() -> shown(activity) instanceof PerfectPersonFragment && !TokenStore.getInstance().getAreaList().isEmpty());
        type(activity, R.id.real_name, "孙丽");
        click(activity, R.id.gender);
        submitPicker();
        assertEquals("男", text(activity, R.id.gender));
        click(activity, R.id.date_of_birth);
        submitPicker();
        pickAddress(activity, R.id.native_place, 0, 0, 0);
        // Positions 0,0,0 and 0,0,1 pick the same province and city and then the first or second
        // county, so the two places differ only in county.
        pickAddress(activity, R.id.work_place, 0, 0, 1);
        type(activity, R.id.detail_address, "莱山区观海路1号");
        click(activity, R.id.save);
        confirmCommitted(activity);

        HashMap<String, String> headers = TradeTestSupport.headers();
        assertEquals("孙丽", api.getPersonUserInfo(headers).blockingFirst().data.realName);
        assertEquals(3, serverUser().category);
        // The work place's three codes arrive as its province, city and county.
        Method user = StubStore.class.getDeclaredMethod("userByName", String.class);
        // userByName is private, so reflection reads the saved user record to check the raw work
        // place fields.
        user.setAccessible(true);
        JsonObject saved = ((JsonObject) user.invoke(StubStore.get(), "13911110015")).getAsJsonObject("userPersonal");
        // Joined with spaces, the three codes must name the county picked at 0,0,1; it shares the
        // province and city of the native place but has a different county code.
        assertEquals("370000 370600 370613", saved.get("workProvince").getAsString() + " "
                + saved.get("workCity").getAsString() + " " + saved.get("workCounty").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        registered("13911110016");
        PerfectInfoActivity activity = open();
        chooseCategoryAndType(activity, R.id.rl_personal, 0);
        waitFor(() -> shown(activity) instanceof PerfectPersonFragment);
        // Writes a real 8 by 8 PNG into a temp file, so the picked uri points at actual image
        // bytes.
        File picture = File.createTempFile("portrait", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage read and write are granted before the click; the test then expects a pick intent
        // as the next activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.avatar);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the file's uri as the picked image. The upload result is kept as the avatar
        // view's tag, a key that must begin with avatar/.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View avatar = activity.findViewById(R.id.avatar);
        waitFor(() -> avatar.getTag() != null);
        assertTrue(((String) avatar.getTag()).startsWith("avatar/"));
    }

    @Test
    public void addressPickerFillsNamesAndKeepsCodes() throws Exception {
        registered("13911110017");
        PerfectInfoActivity activity = open();
        chooseCategoryAndType(activity, R.id.rl_personal, 0);
        waitFor(() -> shown(activity) instanceof PerfectPersonFragment && !TokenStore.getInstance().getAreaList().isEmpty());
        pickAddress(activity, R.id.native_place, 0, 0, 0);
        assertEquals("山东省 烟台市 芝罘区", text(activity, R.id.native_place));
        // The field shows the place names joined by spaces, and its tag keeps the matching codes
        // joined the same way.
        assertEquals("370000 370600 370602", activity.findViewById(R.id.native_place).getTag());
    }

    @Test
    public void profileChecksShowTheirMessages() throws Exception {
        registered("13911110018");
        PerfectInfoActivity person = open();
        chooseCategoryAndType(person, R.id.rl_personal, 0);
        waitFor(() -> shown(person) instanceof PerfectPersonFragment && !TokenStore.getInstance().getAreaList().isEmpty());
        // Each save with a field still missing shows that field's message. The fields are checked
        // in the order real name, gender, birth date, native place, email, work place, detail
        // address.
        click(person, R.id.save);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(person, R.id.real_name, "孙丽");
        click(person, R.id.save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(person, R.id.gender);
        submitPicker();
        click(person, R.id.save);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        click(person, R.id.date_of_birth);
        submitPicker();
        click(person, R.id.save);
        assertEquals("请选择籍贯", ShadowToast.getTextOfLatestToast());
        pickAddress(person, R.id.native_place, 0, 0, 0);
        type(person, R.id.email, "not-an-email");
        click(person, R.id.save);
        assertEquals(person.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        // An email that is set must be valid, while an empty email passes, so the next save moves
        // on to the work place message.
        type(person, R.id.email, "");
        click(person, R.id.save);
        assertEquals("请选择工作地", ShadowToast.getTextOfLatestToast());
        pickAddress(person, R.id.work_place, 0, 0, 1);
        click(person, R.id.save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        // A second account in the same test checks the company form reached through type position
        // 2. After name and short code, that form also requires a region.
        registered("13911110019");
        PerfectInfoActivity company = open();
        chooseCategoryAndType(company, R.id.rl_company, 2);
        waitFor(() -> shown(company) instanceof CompanyInfoFragment);
        click(company, R.id.save);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(company, R.id.company_name, "代理公司");
        click(company, R.id.save);
        assertEquals("请输入企业简码", ShadowToast.getTextOfLatestToast());
        type(company, R.id.company_code, "DLGS");
        click(company, R.id.save);
        assertEquals("请选择代理地区", ShadowToast.getTextOfLatestToast());
    }
}
