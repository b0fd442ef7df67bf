/*
 * A three-level province, city and county picker built on one RecyclerView. onCreateView loads the
 * province list, either from JSON cached in TokenStore or from a network request. showAddressList
 * then sorts the entries of the current level into four letter-range groups and hands them to a
 * new adapter. Tapping an entry moves one level down, and the tabs and chosen-value labels step
 * back up. Each selection change posts a "chooseRegion" MessageEvent carrying a ChooseRegionInfo.
 * The "all" action, or a "goAllProvince" event, clears the selection and posts "allRegion".
 */
package app.address.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FragmentRegionBinding;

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

import app.auth.TokenStore;
import app.text.StringUtils;
import app.network.ApiClient;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RegionFragment extends Fragment implements View.OnClickListener {
    public FragmentRegionBinding binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the inflated root so later onCreateView calls return the same view, with its adapter
     * and selection state, instead of inflating again.
     */
    public View cachedRootView = null;

    //A-G
    public String letterGroupAG = "ABCDEFG";
    //H-K
    public String letterGroupHK = "HIJK";
    //L-S
    public String letterGroupLS = "LMNOPQRS";
    //T-Z
    public String letterGroupTZ = "TUVWXYZ";

    /**
     * These lists are reused across calls and cleared at the start of showAddressList; the groups
     * in addressGroups point at these same list objects, so they change in place.
     */
    public ArrayList<AddressListInfo> groupAGItems = new ArrayList<>();
    public ArrayList<AddressListInfo> groupHKItems = new ArrayList<>();
    public ArrayList<AddressListInfo> groupLSItems = new ArrayList<>();
    public ArrayList<AddressListInfo> groupTZItems = new ArrayList<>();

    public ArrayList<IntelligentAddress> addressGroups = new ArrayList<>();
    /**
     * Passed to the adapter for the list on screen: 0 while provinces are listed, 1 for a
     * province's children, 2 for a city's children. onAreaClick overwrites it with the tag the
     * adapter reports.
     */
    public int chooseAreaTag = 0;
    /**
     * Which tab is highlighted: 1 province, 2 city, 3 county. updateTabBackgrounds reacts only to
     * these three values.
     */
    public int selectionLevel = 1;
    public boolean errorReported = true;
    public String showProvince = "";
    public String showCity = "";
    public String showCounty = "";
    /**
     * These starting codes stay until the first selection or reset. A selection replaces them with
     * getValue() of the chosen entry, and a reset replaces them with empty strings.
     */
    public String addressProvinceCode = "110000";
    public String addressCityCode = "110100";
    public String addressCountyCode = "110101";

    /**
     * Top-level list; it stays null until loaded, and showAddressList ignores null, so the tabs
     * show nothing until data arrives.
     */
    public ArrayList<AddressListInfo> provinces;
    public AddressListInfo selectedProvince;
    public AddressListInfo selectedCity;
    public AddressListInfo selectedCounty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the fragment view is recreated
        if (cachedRootView == null) {
            View root = inflater.inflate(R.layout.fragment_region, container, false);
            binding = FragmentRegionBinding.bind(root);
            cachedRootView = root;

            binding.tvProvince.setOnClickListener(this);
            binding.tvChooseProvince.setOnClickListener(this);
            binding.tvCity.setOnClickListener(this);
            binding.tvChooseCity.setOnClickListener(this);
            binding.tvCounty.setOnClickListener(this);
            binding.tvChooseCounty.setOnClickListener(this);
            binding.tvChooseRegion.setOnClickListener(this);
            binding.tvAllProvince.setOnClickListener(this);

            FragmentActivity activity = getActivity();
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            binding.rvArea.setLayoutManager(layoutManager);

            // An empty or missing cached string triggers a network request; otherwise the cached
            // JSON is parsed, and the server is not called at all.
            String areaList = TokenStore.getInstance().getAreaList();
            if (TextUtils.isEmpty(areaList)) {
                HashMap<String, String> headerMap = StringUtils.mapOf("Content-Type", "application/json");
                StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), headerMap, "Authorization");

                AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
                Observable<ArrayList<AddressListInfo>> observable = api.getProtectionAreaList(headerMap)
                        .map(new AreaListMapFunction(this));

                // Both subscribeOn and observeOn use the io scheduler, so results arrive off the
                // main thread; this is why showAddressList posts its view work through
                // runOnUiThread.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new AddressListObserver(this));
            } else {
                provinces = new Gson().fromJson(areaList, new AddressListTypeToken(this).getType());
                showAddressList(provinces);
            }

        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container first; returning it while still attached would make the framework throw
            // IllegalStateException when it adds the view.
            ViewGroup parent = (ViewGroup) cachedRootView.getParent();
            if (parent != null) {
                parent.removeView(cachedRootView);
            }
        }

        // EventBus throws if the same subscriber registers twice, and onCreateView can run many
        // times on this instance, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return cachedRootView;
    }

    /**
     * Clears all three levels, shows the province list again, and posts "allRegion" with an empty
     * ChooseRegionInfo so listeners drop any region filter.
     */
    public final void resetSelection() {
        showProvince = "";
        showCity = "";
        showCounty = "";

        addressProvinceCode = "";
        addressCityCode = "";
        addressCountyCode = "";

        binding.tvChooseProvince.setText("");
        binding.tvChooseCity.setText("");
        binding.tvChooseCounty.setText("");

        selectionLevel = 1;
        selectedProvince = null;
        selectedCity = null;

        updateTabBackgrounds();

        // chooseAreaTag must be set before showAddressList, because that method builds the adapter
        // with the value current at that moment.
        chooseAreaTag = 0;
        showAddressList(provinces);

        EventBus.getDefault().post(new MessageEvent("allRegion", new ChooseRegionInfo()));
    }

    /**
     * Gives the active tab the filled drawable and the other two the outline drawable; any other
     * selectionLevel leaves the backgrounds as they were.
     */
    public final void updateTabBackgrounds() {
        if (selectionLevel == 1) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
        } else if (selectionLevel == 2) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
        } else if (selectionLevel == 3) {
            binding.tvProvince.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCity.setBackgroundResource(R.drawable.bg_51fffe_stroke_three);
            binding.tvCounty.setBackgroundResource(R.drawable.bg_solid_216977_stroke_51fffe_three);
        }
    }

    public final void showAddressList(ArrayList<AddressListInfo> addressLists) {
        // A null list, such as a county with no children, returns early and leaves the current
        // list and groups on screen unchanged.
        if (addressLists == null) return;
        groupAGItems.clear();
        groupHKItems.clear();
        groupLSItems.clear();
        groupTZItems.clear();
        addressGroups.clear();

        // Sort the entries into groups by the first letter of their name
        for (AddressListInfo addressListInfo : addressLists) {
            ArrayList<AddressListInfo> targetItems = null;
            // String.contains tests the header word as a substring. For example, "J" fails
            // "ABCDEFG", is found in "HIJK", and goes to the H-K group. A lowercase or non-letter
            // header matches none of the groups and is dropped by the null check below. A null
            // header throws NullPointerException.
            if (letterGroupAG.contains(addressListInfo.getHeaderWord())) {
                targetItems = groupAGItems;
            } else if (letterGroupHK.contains(addressListInfo.getHeaderWord())) {
                targetItems = groupHKItems;
            } else if (letterGroupLS.contains(addressListInfo.getHeaderWord())) {
                targetItems = groupLSItems;
            } else if (letterGroupTZ.contains(addressListInfo.getHeaderWord())) {
                targetItems = groupTZItems;
            }
            if (targetItems != null) targetItems.add(addressListInfo);
        }
        // All four groups are always added, even when empty, so the adapter always gets four
        // sections in the order A-G, H-K, L-S, T-Z.
        IntelligentAddress intelligentAddressAG = new IntelligentAddress();
        intelligentAddressAG.setAddressHeaderWord("A-G");
        intelligentAddressAG.setAddressListInfos(groupAGItems);
        addressGroups.add(intelligentAddressAG);
        IntelligentAddress intelligentAddressHK = new IntelligentAddress();
        intelligentAddressHK.setAddressHeaderWord("H-K");
        intelligentAddressHK.setAddressListInfos(groupHKItems);
        addressGroups.add(intelligentAddressHK);
        IntelligentAddress intelligentAddressLS = new IntelligentAddress();
        intelligentAddressLS.setAddressHeaderWord("L-S");
        intelligentAddressLS.setAddressListInfos(groupLSItems);
        addressGroups.add(intelligentAddressLS);
        IntelligentAddress intelligentAddressTZ = new IntelligentAddress();
        intelligentAddressTZ.setAddressHeaderWord("T-Z");
        intelligentAddressTZ.setAddressListInfos(groupTZItems);
        addressGroups.add(intelligentAddressTZ);

        // The network path reaches here on an io thread, so the adapter is created on the UI
        // thread. When called from a click, runOnUiThread runs the block at once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntelligentAddressAdapter intelligentAddressAdapter = new IntelligentAddressAdapter(getActivity(), addressGroups, chooseAreaTag);
                binding.rvArea.setAdapter(intelligentAddressAdapter);
                intelligentAddressAdapter.listener = new IntelligentAddressAdapter.OnAreaClickListener() {
                    @Override
                    public void onAreaClick(AddressListInfo addressListInfo, int areaTag) {
                        // Tag 1 means a province was picked, so city and county are cleared. Tag 2
                        // sets the city and clears the county. Any higher tag sets the county and
                        // keeps level 3, because there is no fourth tab.
                        chooseAreaTag = areaTag;
                        if (areaTag == 1) {
                            selectionLevel = 2;
                            selectedProvince = addressListInfo;
                            selectedCity = null;
                            selectedCounty = null;
                            showProvince = addressListInfo.getLabel();
                            showCity = "";
                            showCounty = "";
                            addressProvinceCode = selectedProvince.getValue();
                            addressCityCode = "";
                            addressCountyCode = "";
                        } else if (areaTag == 2) {
                            selectionLevel = 3;
                            selectedCity = addressListInfo;
                            showCity = addressListInfo.getLabel();
                            showCounty = "";
                            addressCityCode = selectedCity.getValue();
                            addressCountyCode = "";
                        } else if (areaTag >= 3) {
                            selectionLevel = 3;
                            selectedCounty = addressListInfo;
                            showCounty = addressListInfo.getLabel();
                            addressCountyCode = selectedCounty.getValue();
                        }

                        binding.tvChooseProvince.setText(showProvince);
                        binding.tvChooseCity.setText(showCity);
                        binding.tvChooseCounty.setText(showCounty);

                        // Lists the picked entry's children next. For a county these may be null,
                        // and the county list then stays on screen.
                        showAddressList(addressListInfo.getChildren());
                        updateTabBackgrounds();

                        // Snapshot of the labels, codes and tag after this click, sent to
                        // subscribers of the "chooseRegion" tag.
                        ChooseRegionInfo region = new ChooseRegionInfo();
                        region.setShowChooseProvince(showProvince);
                        region.setShowChooseCity(showCity);
                        region.setShowChooseCounty(showCounty);
                        region.setAddressProvince(addressProvinceCode);
                        region.setAddressCity(addressCityCode);
                        region.setAddressArea(addressCountyCode);
                        region.setChooseAreaTag(chooseAreaTag);

                        EventBus.getDefault().post(new MessageEvent("chooseRegion", region));
                    }
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_province) {
            // Tab clicks only switch the visible level, and only when the parent selection exists.
            // They post no event and keep the chosen values.
            if (selectionLevel != 1) {
                selectionLevel = 1;
                updateTabBackgrounds();
                chooseAreaTag = 0;
                showAddressList(provinces);
            }
        } else if (id == R.id.tv_city) {
            if (selectionLevel != 2 && selectedProvince != null) {
                selectionLevel = 2;
                updateTabBackgrounds();
                chooseAreaTag = 1;
                showAddressList(selectedProvince.getChildren());
            }
        } else if (id == R.id.tv_county) {
            if (selectionLevel != 3 && selectedCity != null) {
                selectionLevel = 3;
                updateTabBackgrounds();
                chooseAreaTag = 2;
                showAddressList(selectedCity.getChildren());
            }
        } else if (id == R.id.tv_choose_province && selectedProvince != null) {
            selectedCity = null;
            selectionLevel = 2;
            updateTabBackgrounds();
            chooseAreaTag = 1;
            showAddressList(selectedProvince.getChildren());

            showCity = "";
            showCounty = "";

            addressCityCode = "";
            addressCountyCode = "";

            binding.tvChooseProvince.setText(showProvince);
            binding.tvChooseCity.setText(showCity);
            binding.tvChooseCounty.setText(showCounty);

            ChooseRegionInfo region = new ChooseRegionInfo();
            region.setShowChooseProvince(showProvince);
            region.setShowChooseCity(showCity);
            region.setShowChooseCounty(showCounty);
            region.setAddressProvince(addressProvinceCode);
            region.setAddressCity(addressCityCode);
            region.setAddressArea(addressCountyCode);
            region.setChooseAreaTag(1);

            EventBus.getDefault().post(new MessageEvent("chooseRegion", region));
        } else if (id == R.id.tv_choose_city && selectedCity != null) {
            selectionLevel = 3;
            chooseAreaTag = 2;
            updateTabBackgrounds();
            showAddressList(selectedCity.getChildren());

            showCounty = "";
            addressCountyCode = "";

            binding.tvChooseProvince.setText(showProvince);
            binding.tvChooseCity.setText(showCity);
            binding.tvChooseCounty.setText(showCounty);

            ChooseRegionInfo region = new ChooseRegionInfo();
            region.setShowChooseProvince(showProvince);
            region.setShowChooseCity(showCity);
            region.setShowChooseCounty(showCounty);
            region.setAddressProvince(addressProvinceCode);
            region.setAddressCity(addressCityCode);
            region.setAddressArea(addressCountyCode);
            region.setChooseAreaTag(2);

            EventBus.getDefault().post(new MessageEvent("chooseRegion", region));
        } else if (id == R.id.tv_all_province) {
            resetSelection();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so
        // subscriptions added after this point end at once.
        compositeDisposable.dispose();
        // Unregistering stops events while no view exists; onCreateView registers again when the
        // view returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery mode makes resetSelection touch views on the main thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals("goAllProvince", event.getTag())) {
            resetSelection();
        }
    }
}
