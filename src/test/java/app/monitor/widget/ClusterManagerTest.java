/*
 * Checks that ClusterManager groups map projects lying within 60 screen pixels into one marker and
 * skips projects off screen. Grouping and marker adding run on the manager's own handler threads.
 * The cluster helper therefore polls the markers list until enough markers appear, then stops both
 * threads. A tap on a grouped marker must hand the listener every item in its group.
 */
package app.monitor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.garnovik.smartmonitor.widgets.ClusterClickListener;
import com.garnovik.smartmonitor.widgets.ClusterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClusterManagerTest {

    private AMap map;

    @Before
    public void setUp() {
        // The map view is measured and laid out at 1080×1920, so the map has a screen size for
        // converting between map and pixel positions.
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1080, 1920);
        map = mapView.getMap();
    }

    private static ClusterItem item(double latitude, double longitude, String title) {
        // Builds an item at the given position with the given title, which becomes the title of a
        // single-item marker.
        return new ClusterItemImpl(new LatLng(latitude, longitude), title, null, null, null, "1");
    }

    /**
     * Groups on the manager's own threads and waits until they have added the markers.
     */
    private ClusterManager cluster(List<ClusterItem> items, int expectedMarkers) throws InterruptedException {
        // 60 is the grouping distance in pixels.
        ClusterManager manager = new ClusterManager(map, new ArrayList<>(items), 60, RuntimeEnvironment.getApplication());
        // Polls every 20 ms, for at most 10 seconds, until the expected number of markers exists.
        long deadline = System.currentTimeMillis() + 10000;
        while (manager.markers.size() < expectedMarkers && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The extra 100 ms lets any further marker be added, so a count above the expected one
        // would still show up.
        Thread.sleep(100);
        // quitSafely stops each handler thread once its queued messages are done, so no thread
        // outlives the test.
        manager.calculateThread.quitSafely();
        manager.addMarkerThread.quitSafely();
        return manager;
    }

    @Test
    public void nearbyVisibleProjectsShareOneMarkerAndItsTapGetsThemAll() throws Exception {
        // The camera opens on (39.90923, 116.397428) at zoom 10: about 117 m a pixel, so 60 px
        // groups projects within about 7 km; the screen shows about 60 km to each side.
        ClusterItem center = item(39.90923, 116.397428, "A");
        // B is about 0.009° north of A and 0.0026° east: about 1 km, or some 9 px at 117 m a
        // pixel. That is within 60 px, so B joins A's group.
        ClusterItem near = item(39.918, 116.40, "B");
        // C is 0.35° east; at this latitude a degree of longitude is about 85 km, so C is about 30
        // km (some 257 px) away and gets its own marker.
        ClusterItem far = item(39.90923, 116.75, "C");
        // D is about 5° north, over 500 km away and off screen, so no marker is made for it.
        ClusterItem offScreen = item(45.0, 116.4, "D");

        ClusterManager manager = cluster(Arrays.asList(center, near, far, offScreen), 2);

        assertEquals(2, manager.markers.size());
        Marker pair = manager.markers.get(0);
        // Markers come in item order, and each marker's object is the ClusterGroup whose items it
        // stands for.
        assertEquals(Arrays.asList(center, near), ((ClusterGroup) pair.getObject()).items);
        Marker single = manager.markers.get(1);
        assertEquals(Arrays.asList(far), ((ClusterGroup) single.getObject()).items);
        assertEquals("C", single.getTitle());

        final List<ClusterItem> clicked = new ArrayList<>();
        manager.clickListener = new ClusterClickListener() {
            @Override
            public void onClusterClick(Marker marker, List<ClusterItem> group) {
                clicked.addAll(group);
            }
        };
        // onMarkerClick returns true to mark the tap as handled, after passing the whole group to
        // clickListener.
        assertTrue(manager.onMarkerClick(pair));
        assertEquals(Arrays.asList(center, near), clicked);
    }

    @Test
    public void fromZoom19EveryProjectHasItsOwnMarker() throws Exception {
        map.moveCamera(CameraUpdateFactory.zoomTo(19));
        // About 0.23 m a pixel: 5 m apart would be within 60 px.
        ClusterItem first = item(39.90923, 116.397428, "A");
        // 0.00004° of latitude is about 4.4 m, roughly 19 px at 0.23 m a pixel, which is inside 60
        // px; at zoom 19 the two must still get separate markers.
        ClusterItem second = item(39.90927, 116.397428, "B");

        ClusterManager manager = cluster(Arrays.asList(first, second), 2);

        assertEquals(2, manager.markers.size());
    }
}
