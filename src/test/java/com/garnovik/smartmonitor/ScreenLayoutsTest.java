package com.garnovik.smartmonitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding.DeviceDataSyncBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.FragmentRegionBinding;
import app.ui.binding.GridMenuBinding;
import app.ui.binding.JoystickControlBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.TimelineListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each layout that the existing activities and fragments inflate holds every view their code
 * looks up, of the type the code casts it to: through the binding factories where the code uses
 * them, else through the ids and types the code looks up by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    private interface Screen {
        void check(String layout, LayoutInflater inflater, ViewGroup parent) throws Exception;
    }

    private static final String[] PACKAGES = {"android.widget.", "android.view.",
            "androidx.recyclerview.widget.", "androidx.core.widget.",
            "androidx.constraintlayout.widget."};

    @Test
    public void everyScreenLayoutHoldsTheViewsItsCodeLooksUp() throws Exception {
        Map<String, Screen> screens = new LinkedHashMap<>();
        screens.put("activity_base", views("androidx.coordinatorlayout.widget.CoordinatorLayout",
                "FrameLayout: content_frame androidx.appcompat.widget.Toolbar: toolbar"
                        + " TextView: tool_bar_title"
                        + " com.google.android.material.appbar.AppBarLayout: app_bar_layout"));
        screens.put("activity_intelligent_protection", views("RelativeLayout",
                "LinearLayout: ed_ll_search ll_choose_status_record ll_pre_next ll_project"
                        + " ll_project_info ll_project_info1 ll_project_info2 ll_project_info3"
                        + " ll_project_info4 ll_project_info5 ll_project_info6 ll_project_info7"
                        + " ll_project_info8 ll_project_item ll_region ll_region_item ll_search"
                        + " ll_search_project_list ll_status ll_status_distribution"
                        + " RelativeLayout: ll_five ll_four ll_one ll_three ll_three_add ll_two"
                        + " rl_project rl_region rl_status_item"
                        + " EditText: et_search_project et_search_project_list"
                        + " FrameLayout: fl_region progressbar_frame"
                        + " ImageView: iv_search_close iv_search_list search_action"
                        + " com.amap.api.maps.MapView: map NestedScrollView: nsl_status_distribution"
                        + " RecyclerView: rv_one rv_project rv_three rv_three_add rv_two"
                        + " com.garnovik.smartmonitor.widgets.MaxHeightRecyclerView: rv_project_name"
                        + " TextView: tv1 tv2 tv3 tv4 tv5 tv6 tv7 tv8 tv9 tv10 tv11 tv12 tv13 tv14"
                        + " tv15 tv16 tv_content1 tv_content2 tv_content3 tv_content4 tv_content5"
                        + " tv_content6 tv_content7 tv_content8 tv_content9 tv_content10 tv_content11"
                        + " tv_content12 tv_content13 tv_content14 tv_content15 tv_content16"
                        + " tv_one_amount tv_two_amount tv_three_amount tv_three_add_amount"
                        + " tv_four_amount tv_five_amount tv_no_data tv_page_next tv_page_pre"
                        + " tv_project_amount tv_project_back tv_project_info_back"
                        + " tv_project_info_video tv_region_back tv_status_back tv_status_content"
                        + " tv_status_distribution tv_status_record View: v_project v_region"));
        screens.put("activity_device_list", views("LinearLayout",
                "RecyclerView: device_list LinearLayout: ll_layout ll_region_back region_search"
                        + " FrameLayout: region_frag RelativeLayout: region_lay rl_project_notice"
                        + " ImageView: search_action EditText: search_edit"
                        + " TextView: video_camera_num video_project_num"));
        screens.put("fragment_login", views("NestedScrollView",
                "EditText: et_password et_username ImageView: iv_keep_password iv_logo"
                        + " iv_password iv_user_agreement iv_username TextView: tv_agree"
                        + " tv_forget_password tv_keep_password tv_login tv_user_agreement"
                        + " View: v_agreement v_line"));
        screens.put("fragment_register", views("NestedScrollView",
                "EditText: et_phone_number et_verification_code ImageView: iv_logo"
                        + " iv_phone_number iv_user_agreement iv_verification_code TextView: tv_agree"
                        + " tv_phone_before tv_register tv_user_agreement tv_verification_code"
                        + " View: v_agreement v_line v_phone"));
        screens.put("fragment_region", (layout, inflater, parent) -> FragmentRegionBinding.bind(
                inflater.inflate(R.layout.fragment_region, parent, false)));
        screens.put("fragment_region_video", views("LinearLayout",
                "RecyclerView: rv_area TextView: tv_all_province tv_choose_area tv_choose_region"
                        + " tv_city tv_county tv_province"));
        screens.put("fragment_device_data_sync", (layout, inflater, parent) -> {
            DeviceDataSyncBinding binding = DeviceDataSyncBinding.bind(
                    inflater.inflate(R.layout.fragment_device_data_sync, parent, false));
            // the fragment hides the rows of these values through getParent().getParent()
            for (View value : new View[]{binding.overloadLimit, binding.overloadStatus,
                    binding.lossLoadStatus}) {
                assertTrue(value.getParent().getParent() instanceof LinearLayout);
            }
        });
        screens.put("fragment_industry_func", views("LinearLayout",
                "TextView: count summary ImageView: img RecyclerView: function_list"));
        screens.put("fragment_now_order", views("ConstraintLayout",
                "TextView: button tv_end_time tv_Prompt tv_start_time Guideline: guideline"
                        + " guideline2 guideline3 guideline4 guideline5 guideline6"
                        + " ImageView: iv_select_end_time iv_select_start_time"
                        + " com.zcolin.gui.zrecyclerview.ZRecyclerView: recycler_view"));
        screens.put("fragment_trade_record", views("LinearLayout", "RecyclerView: function_list"));
        for (String config : new String[]{"camera", "control", "model"}) {
            screens.put("fragment_" + config + "_config", views("LinearLayout",
                    "EditText: et_project_name ImageView: iv_search RecyclerView: rv_" + config
                            + "_config TextView: tv_add_" + config));
        }
        screens.put("fragment_perfect_info_step_one", (layout, inflater, parent) ->
                GridMenuBinding.bind(inflater.inflate(R.layout.fragment_perfect_info_step_one,
                        parent, false)));
        screens.put("fragment_perfect_info_step_two", (layout, inflater, parent) ->
                TimelineListBinding.bind(inflater.inflate(R.layout.fragment_perfect_info_step_two,
                        parent, false)));
        screens.put("fragment_step_three_team", views("LinearLayout",
                "EditText: agency_area team_code team_contacts team_email team_homepage team_name"
                        + " team_profile team_scale LinearLayout: agency_area_container"
                        + " agency_area_divider_line ImageView: avatar TextView: last_step"
                        + " personal_account phone_number save"));
        screens.put("fragment_perfect_person", (layout, inflater, parent) ->
                FormBinding.inflate(inflater, parent, false));
        screens.put("fragment_company_info", (layout, inflater, parent) ->
                ProfileEditBinding.inflate(inflater, parent, false));
        screens.put("fragment_video_preview", (layout, inflater, parent) -> {
            JoystickControlBinding binding = JoystickControlBinding.bind(
                    inflater.inflate(R.layout.fragment_video_preview, parent, false));
            assertNotNull(binding.rightJoyStick.findViewById(R.id.joystick_pad));
        });

        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Map.Entry<String, Screen> screen : screens.entrySet()) {
            try {
                screen.getValue().check(screen.getKey(), inflater, new FrameLayout(context));
            } catch (Exception | AssertionError e) {
                throw new AssertionError(screen.getKey() + ": " + e, e);
            }
        }
    }

    /**
     * Inflates the layout, checks the type of its root and of each id in the "Type: id id ..."
     * groups of the spec.
     */
    private static Screen views(String rootType, String spec) {
        return (layout, inflater, parent) -> {
            Resources res = inflater.getContext().getResources();
            String pkg = inflater.getContext().getPackageName();
            View root = inflater.inflate(res.getIdentifier(layout, "layout", pkg), parent, false);
            assertTrue(rootType, type(rootType).isInstance(root));
            Class<?> type = null;
            for (String token : spec.split(" ")) {
                if (token.endsWith(":")) {
                    type = type(token.substring(0, token.length() - 1));
                    continue;
                }
                View view = root.findViewById(res.getIdentifier(token, "id", pkg));
                assertNotNull(token, view);
                assertTrue(token + " is a " + view.getClass().getName(), type.isInstance(view));
            }
        };
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        if (name.contains(".")) {
            return Class.forName(name);
        }
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }
}
