/*
 * Shows a province, city and county picker whose area tree comes from the cached string in
 * TokenStore or, when that is empty, from a network request. setAddressList sorts one level of the
 * tree into four letter-range sections for the RecyclerView. Tapping an item records that level's
 * selection, clears the deeper ones and reloads the list with the item's children, while the three
 * tabs jump back to a level already chosen. The selection is posted over EventBus as a
 * chooseRegion event, reset posts allRegion, and a goAllProvince event from the bus triggers
 * reset.
 */
package app.address.region;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentRegionBinding;
import app.network.ApiClient;
import app.auth.TokenStore;
import app.text.StringUtils;

import com.google.gson.Gson;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.IntelligentAddressAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.ChooseRegionInfo;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.garnovik.smartmonitor.model.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddressRegionFragment extends Fragment implements View.OnClickListener {
    public FragmentRegionBinding binding;
    /**
     * Top-level list of province nodes, kept so the province tab and reset can rebuild the first
     * level without another lookup.
     */
    public ArrayList<AddressListInfo> provinces;
    /**
     * Nodes picked at each level; the city and county tabs only respond once selectedProvince and
     * selectedCity are set, because they list those nodes' children.
     */
    public AddressListInfo selectedProvince;
    public AddressListInfo selectedCity;
    public AddressListInfo selectedCounty;
    public String selectedProvinceName = "";
    public String selectedCityName = "";
    public String selectedCountyName = "";
    /**
     * Codes sent in the chooseRegion event before anything is picked; reset and the click handler
     * replace them with "" or with a node's getValue().
     */
    public String provinceCode = "110000";
    public String cityCode = "110100";
    public String countyCode = "110101";
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Cached inflated view, so later onCreateView calls return the same view and state instead of
     * inflating and loading the data again.
     */
    public View rootView = null;
    /**
     * Letter groups for sectioning: setAddressList checks whether a group string contains an
     * item's header word, and an item whose header word is in none of the four groups is not
     * shown.
     */
    public String letterGroupAG = "ABCDEFG";
    public String letterGroupHK = "HIJK";
    public String letterGroupLS = "LMNOPQRS";
    public String letterGroupTZ = "TUVWXYZ";
    /**
     * Reused for every call to setAddressList, which clears and refills them; each section object
     * holds one of these same lists.
     */
    public ArrayList<AddressListInfo> addressesAG = new ArrayList<>();
    public ArrayList<AddressListInfo> addressesHK = new ArrayList<>();
    public ArrayList<AddressListInfo> addressesLS = new ArrayList<>();
    public ArrayList<AddressListInfo> addressesTZ = new ArrayList<>();
    public ArrayList<IntelligentAddress> addressSections = new ArrayList<>();
    /**
     * Level handed to each new adapter: the tab clicks set 0, 1 or 2 for the province, city or
     * county list, and an item tap stores the level the adapter reports.
     */
    public int selectedLevel = 0;
    public int currentTab = 1; // 1: 省 2: 市 3: 区/县
    public boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view, binds it and loads data; later calls only detach the
        // cached view from its old parent so it can be attached again.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_region_video, container, false);
            // missingViewId always holds the id currently being looked up, so if any findViewById
            // returns null, the exception below names that view.
            int missingViewId = R.id.rv_area;
            RecyclerView rv_area = view.findViewById(R.id.rv_area);

            if (rv_area != null) {
                missingViewId = R.id.tv_all_province;
                TextView tv_all_province = view.findViewById(R.id.tv_all_province);

                if (tv_all_province != null) {
                    missingViewId = R.id.tv_choose_area;
                    TextView tv_choose_area = view.findViewById(R.id.tv_choose_area);

                    if (tv_choose_area != null) {
                        missingViewId = R.id.tv_choose_region;
                        TextView tv_choose_region = view.findViewById(R.id.tv_choose_region);

                        if (tv_choose_region != null) {
                            missingViewId = R.id.tv_city;
                            TextView tv_city = view.findViewById(R.id.tv_city);

                            if (tv_city != null) {
                                missingViewId = R.id.tv_county;
                                TextView tv_county = view.findViewById(R.id.tv_county);

                                if (tv_county != null) {
                                    missingViewId = R.id.tv_province;
                                    TextView tv_province = view.findViewById(R.id.tv_province);

                                    if (tv_province != null) {
                                        // The binding is only created after all seven views are
                                        // found, which leaves rootView null on any failure.
                                        this.binding = new FragmentRegionBinding((LinearLayout) view, (LinearLayout) view, rv_area, tv_all_province, tv_choose_area, tv_choose_region, tv_city, tv_county, tv_province);

                                        this.rootView = view;
                                        // All five clickable views share onClick, which dispatches
                                        // on the view id.
                                        tv_province.setOnClickListener(this);
                                        this.binding.tvCity.setOnClickListener(this);
                                        this.binding.tvCounty.setOnClickListener(this);
                                        this.binding.tvChooseRegion.setOnClickListener(this);
                                        this.binding.tvAllProvince.setOnClickListener(this);

                                        final Context context = getActivity();
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                        this.binding.rvArea.setLayoutManager(layoutManager);

                                        // The area tree may already be stored as a JSON string;
                                        // when it is empty, the tree is requested instead.
                                        String value = TokenStore.getInstance().getAreaList();

                                        if (TextUtils.isEmpty(value)) {
                                            // The request carries a JSON content type and a Bearer
                                            // Authorization header built by StringUtils.
                                            HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
                                            StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headers, "Authorization");

                                            Observable observable = ApiClient.InstanceHolder.instance.create(AppBEApi.class).getProtectionAreaList(headers);

                                            // AreaListMapper and RegionObserver each receive this
                                            // fragment; because both subscription and observation
                                            // use the io scheduler, downstream work runs off the
                                            // main thread.
                                            observable.map(new AreaListMapper(this))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(Schedulers.io())
                                                    .subscribe(new RegionObserver(this));
                                        } else {
                                            // The cached JSON is parsed with the type from
                                            // AddressListTypeToken, and the province list is built
                                            // at once without a request.
                                            provinces = new Gson().fromJson(TokenStore.getInstance().getAreaList(), new AddressListTypeToken(this).getType());

                                            setAddressList(provinces);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // rootView 仍为空说明有视图未找到
            if (this.rootView == null) {
                // Reached only when one of the lookups failed; getResourceName turns the id into
                // its full resource name for the message.
                String resourceName = view.getResources().getResourceName(missingViewId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // This check matters because the cached view can be returned again after onDestroyView
        // unregistered the fragment, and EventBus throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    /**
     * Clears the names and codes to "", returns to the province tab at level 0, and rebuilds the
     * full province list. It then posts allRegion with an empty ChooseRegionInfo.
     */
    public final void reset() {
        selectedProvinceName = selectedCityName = selectedCountyName = provinceCode = cityCode = countyCode = "";
        binding.tvChooseArea.setText("");
        currentTab = 1;
        selectedProvince = null;
        selectedCity = null;
        updateTabStyles();
        selectedLevel = 0;
        setAddressList(provinces);
        EventBus.getDefault().post(new MessageEvent("allRegion", new ChooseRegionInfo()));
    }

    /**
     * 高亮当前选中的层级标签
     */
    public final void updateTabStyles() {
        // Only tabs 1 to 3 are handled: the active tab gets the first drawable and the other two
        // get the second, and any other value leaves the backgrounds unchanged.
        if (currentTab == 1) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
        } else if (currentTab == 2) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
        } else if (currentTab == 3) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
        }
    }

    /**
     * A null list is ignored, so the current sections stay on screen, for example when a tapped
     * county has no children.
     */
    public final void setAddressList(ArrayList<AddressListInfo> addressLists) {
        if (addressLists != null) {
            addressesAG.clear();
            addressesHK.clear();
            addressesLS.clear();
            addressesTZ.clear();
            addressSections.clear();
            // Each item goes to the first group containing its header word, for example "B" to A-G
            // and "J" to H-K.
            for (AddressListInfo addressListInfo : addressLists) {
                if (letterGroupAG.contains(addressListInfo.getHeaderWord())) {
                    addressesAG.add(addressListInfo);
                } else if (letterGroupHK.contains(addressListInfo.getHeaderWord())) {
                    addressesHK.add(addressListInfo);
                } else if (letterGroupLS.contains(addressListInfo.getHeaderWord())) {
                    addressesLS.add(addressListInfo);
                } else if (letterGroupTZ.contains(addressListInfo.getHeaderWord())) {
                    addressesTZ.add(addressListInfo);
                }
            }

            // All four sections are added in the fixed order A-G, H-K, L-S, T-Z on every call,
            // even when a section is empty.
            IntelligentAddress intelligentAddress1 = new IntelligentAddress();
            intelligentAddress1.setAddressHeaderWord("A-G");
            intelligentAddress1.setAddressListInfos(addressesAG);
            addressSections.add(intelligentAddress1);

            IntelligentAddress intelligentAddress2 = new IntelligentAddress();
            intelligentAddress2.setAddressHeaderWord("H-K");
            intelligentAddress2.setAddressListInfos(addressesHK);
            addressSections.add(intelligentAddress2);

            IntelligentAddress intelligentAddress3 = new IntelligentAddress();
            intelligentAddress3.setAddressHeaderWord("L-S");
            intelligentAddress3.setAddressListInfos(addressesLS);
            addressSections.add(intelligentAddress3);

            IntelligentAddress intelligentAddress4 = new IntelligentAddress();
            intelligentAddress4.setAddressHeaderWord("T-Z");
            intelligentAddress4.setAddressListInfos(addressesTZ);
            addressSections.add(intelligentAddress4);

            // The adapter is replaced on the UI thread, so this method can be called from the io
            // thread of the network path as well as from clicks.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is built on each call with the current selectedLevel, and its
                    // click listener is attached right after.
                    IntelligentAddressAdapter addressAdapter = new IntelligentAddressAdapter(getActivity(), addressSections, selectedLevel);
                    binding.rvArea.setAdapter(addressAdapter);
                    addressAdapter.listener = new IntelligentAddressAdapter.OnAreaClickListener() {
                        @Override
                        public void onAreaClick(AddressListInfo addressInfo, int level) {
                            selectedLevel = level;
                            // Picking a province moves to the city tab and clears every city and
                            // county field. Picking a city moves to the county tab and clears the
                            // county fields. Each level sets its code from the node's getValue().
                            if (level == 1) {
                                currentTab = 2;
                                selectedProvince = addressInfo;
                                selectedProvinceName = selectedProvince.getLabel();
                                selectedCityName = "";
                                selectedCountyName = "";
                                selectedCity = null;
                                selectedCounty = null;
                                cityCode = countyCode = "";
                                provinceCode = selectedProvince.getValue();
                            } else if (level == 2) {
                                currentTab = 3;
                                selectedCity = addressInfo;
                                selectedCityName = selectedCity.getLabel();
                                selectedCountyName = "";
                                selectedCounty = null;
                                countyCode = "";
                                cityCode = selectedCity.getValue();
                            } else if (level >= 3) {
                                currentTab = 3;
                                selectedCounty = addressInfo;
                                selectedCountyName = selectedCounty.getLabel();
                                countyCode = selectedCounty.getValue();
                            }
                            // Empty names still take their slot, so after picking only a province
                            // named P, the text reads "P" followed by two spaces.
                            binding.tvChooseArea.setText(String.format("%s %s %s", selectedProvinceName, selectedCityName, selectedCountyName));
                            // The list then shows the picked node's children, and the tab styles
                            // follow the new currentTab.
                            setAddressList(addressInfo.getChildren());
                            updateTabStyles();
                        }
                    };
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_region:
                //选择区域
                ChooseRegionInfo chooseRegionInfo = new ChooseRegionInfo();
                chooseRegionInfo.setShowChooseProvince(selectedProvinceName);
                chooseRegionInfo.setShowChooseCity(selectedCityName);
                chooseRegionInfo.setShowChooseCounty(selectedCountyName);
                chooseRegionInfo.setAddressProvince(provinceCode);
                chooseRegionInfo.setAddressCity(cityCode);
                chooseRegionInfo.setAddressArea(countyCode);
                EventBus.getDefault().post(new MessageEvent("chooseRegion", chooseRegionInfo));
                break;
            case R.id.tv_all_province:
                reset();
                break;
            case R.id.tv_province:
                // A tab only acts when switching away from another tab, so tapping the active tab
                // does not reload the list.
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabStyles();
                    selectedLevel = 0;
                    setAddressList(provinces);
                }
                break;
            case R.id.tv_city:
                // The city tab needs a selected province, whose children it lists at level 1.
                if (currentTab != 2 && selectedProvince != null){
                    currentTab = 2;
                    updateTabStyles();
                    selectedLevel = 1;
                    setAddressList(selectedProvince.getChildren());
                }
                break;
            case R.id.tv_county:
                // The county tab needs a selected city, whose children it lists at level 2.
                if (currentTab != 3 && selectedCity != null) {
                    currentTab = 3;
                    updateTabStyles();
                    selectedLevel = 2;
                    setAddressList(selectedCity.getChildren());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅监听
        compositeDisposable.dispose();
        // Unregistering here lets the next onCreateView register again without a duplicate
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivery on the main thread lets reset update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals("goAllProvince", event.getTag())) {
            reset();
        }
    }
}
