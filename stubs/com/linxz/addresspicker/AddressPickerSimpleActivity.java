// Stand-in for linxz's address picker (not served): the user picks a province, then a city, then a county of the area list the app keeps, and the choice goes back as extras "province", "city" and "country".
package com.linxz.addresspicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.auth.TokenStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.linxz.addresspicker.model.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is the one the app cached from the server (TokenStore's area list). An area without
 * children ends the pick at its level, and the deeper extras stay absent. Back goes up a level,
 * or cancels from the provinces.
 */
public class AddressPickerSimpleActivity extends Activity {
    private static final String[] EXTRAS = {"province", "city", "country"};

    private final List<AddressListBean> picked = new ArrayList<>();
    private List<AddressListBean> provinces = new ArrayList<>();
    private TextView pathView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String areaList = TokenStore.getInstance().getAreaList();
        if (!TextUtils.isEmpty(areaList)) {
            provinces = new Gson().fromJson(areaList, new TypeToken<ArrayList<AddressListBean>>() {
            }.getType());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        pathView = new TextView(this);
        pathView.setPadding(padding, padding, padding, padding);
        root.addView(pathView);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(current().get(position));
            }
        });
        showLevel();
    }

    private List<AddressListBean> current() {
        if (picked.isEmpty()) {
            return provinces;
        }
        List<AddressListBean> children = picked.get(picked.size() - 1).getChildren();
        return children == null ? new ArrayList<AddressListBean>() : children;
    }

    private void pick(AddressListBean area) {
        picked.add(area);
        if (picked.size() == EXTRAS.length || area.getChildren() == null || area.getChildren().isEmpty()) {
            Intent result = new Intent();
            for (int i = 0; i < picked.size(); i++) {
                result.putExtra(EXTRAS[i], picked.get(i));
            }
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        showLevel();
    }

    private void showLevel() {
        StringBuilder path = new StringBuilder("请选择");
        List<String> names = new ArrayList<>();
        for (AddressListBean area : picked) {
            path.append(' ').append(area.getName());
        }
        for (AddressListBean area : current()) {
            names.add(area.getName());
        }
        pathView.setText(path);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (picked.isEmpty()) {
            super.onBackPressed();
            return;
        }
        picked.remove(picked.size() - 1);
        showLevel();
    }
}
