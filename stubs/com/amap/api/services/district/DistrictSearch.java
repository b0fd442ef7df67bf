// Stand-in for the AMap search SDK's DistrictSearch (a network service): answers from districts.json beside it (read from the project root) instead of AMap's servers.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class DistrictSearch {
    /** The code of a search whose keyword names no district. */
    static final int CODE_NO_SUCH_DISTRICT = 1901;
    static final String DATA_PATH = "stubs/com/amap/api/services/district/districts.json";

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /** The answer comes later, on the main thread, as the SDK's does. */
    public void searchDistrictAsyn() {
        final DistrictResult result = search(query);
        final OnDistrictSearchListener answerTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerTo != null) {
                    answerTo.onDistrictSearched(result);
                }
            }
        });
    }

    /**
     * The district whose name is the keyword, with code 1000; its boundary only when the query
     * asks for it. An unknown name gives an empty list and code 1901.
     */
    static DistrictResult search(DistrictSearchQuery query) {
        ArrayList<DistrictItem> found = new ArrayList<>();
        try {
            JSONArray districts = new JSONObject(readData()).getJSONArray("districts");
            for (int i = 0; i < districts.length(); i++) {
                JSONObject district = districts.getJSONObject(i);
                if (query != null && district.getString("name").equals(query.getKeywords())) {
                    String[] center = district.getString("center").split(",");
                    JSONArray rings = district.getJSONArray("boundary");
                    String[] boundary = new String[query.isShowBoundary() ? rings.length() : 0];
                    for (int r = 0; r < boundary.length; r++) {
                        boundary[r] = rings.getString(r);
                    }
                    found.add(new DistrictItem(
                            new LatLonPoint(Double.parseDouble(center[1]), Double.parseDouble(center[0])), boundary));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("districts.json of the district search stand-in", e);
        }
        if (found.isEmpty()) {
            return new DistrictResult(found, new AMapException("no such district", CODE_NO_SUCH_DISTRICT));
        }
        return new DistrictResult(found, new AMapException("success", AMapException.CODE_AMAP_SUCCESS));
    }

    /** Read from the working folder, the project's root, as the server stand-in reads its seed. */
    private static String readData() throws IOException {
        File data = new File(DATA_PATH);
        return new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
