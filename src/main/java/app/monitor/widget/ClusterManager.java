/*
 * Groups map items into clusters and keeps their markers in step with the camera. The work runs on
 * two handler threads. CalcHandler walks the items in the visible region, puts each one in the
 * first cluster whose centre lies within clusterDistance, and posts a copy of the result to
 * AddMarkerHandler. AddMarkerHandler fades out the old markers and adds one marker per cluster.
 * Each camera stop sets needsRecalc and queues a new full pass; a pass already running checks that
 * flag and abandons its stale work. Message 1 on the calc handler adds a single item without a
 * full pass.
 */
package app.monitor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.widgets.ClusterClickListener;
import com.garnovik.smartmonitor.widgets.ClusterItem;
import com.garnovik.smartmonitor.widgets.ClusterRender;

import java.util.ArrayList;
import java.util.List;

public class ClusterManager implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener
{

    public AMap map;
    /**
     * Cluster radius in screen pixels; multiplying it by scalePerPixel turns it into the distance
     * threshold.
     */
    public int gridSize;
    public float scalePerPixel;

    /**
     * The full item list; items outside the visible region stay in it and are skipped on each
     * pass.
     */
    public List<ClusterItem> items;
    /**
     * Clusters from the latest pass. The calc thread changes this list, so the marker thread gets
     * a copy instead.
     */
    public List<ClusterGroup> clusters;
    public ClusterRender render;
    public ClusterClickListener clickListener;
    /**
     * Threshold compared with AMapUtils.calculateLineDistance. For example, a scale of 2 per pixel
     * with a gridSize of 100 gives 200.
     */
    public double clusterDistance;

    public Context context;

    public Handler addHandler;
    public HandlerThread addMarkerThread = new HandlerThread("addMarker");

    /**
     * Set on each camera stop and cleared when a pass begins. A pass that sees it set again
     * returns early and leaves the newer queued message to redo the work.
     */
    public volatile boolean needsRecalc = false;
    public Handler calcHandler;
    public HandlerThread calculateThread = new HandlerThread("calculateCluster");

    /**
     * One fade-in animation object is shared by every marker this class adds.
     */
    public AlphaAnimation fadeIn = new AlphaAnimation(0, 1);

    /**
     * Markers now on the map. Each full refresh hands them to a fade-out list and starts this list
     * empty.
     */
    public List<Marker> markers = new ArrayList<>();

    //图标缓存
    public LruCache<Integer, BitmapDescriptor> iconCache = new LruCache<Integer, BitmapDescriptor>(
            80) {



        @Override
        public void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue,
                                    BitmapDescriptor newValue) {
            oldValue.getBitmap();
        }
    };

    /**
     * Registers itself as the camera and marker-click listener, starts both threads and queues the
     * first full pass. Each thread must be started before getLooper is called, because getLooper
     * waits for that thread's looper.
     */
    public ClusterManager(final AMap map, List<ClusterItem> items, int gridSize, Context context) {

        this.items = items;
        this.context = context;
        clusters = new ArrayList<>();
        this.map = map;
        this.gridSize = gridSize;
        this.scalePerPixel = map.getScalePerPixel();
        clusterDistance = scalePerPixel * gridSize;
        map.setOnCameraChangeListener(this);//设置camera监听
        map.setOnMarkerClickListener(this);//设置 marker 监听

        // 初始化Handler
        addMarkerThread.start();
        calculateThread.start();
        addHandler = new AddMarkerHandler(addMarkerThread.getLooper());
        calcHandler = new CalcHandler(calculateThread.getLooper());

        needsRecalc = true;

        // Removing pending what-0 messages first makes a burst of requests collapse into one
        // queued pass.
        calcHandler.removeMessages(0);
        calcHandler.sendEmptyMessage(0);

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 移动屏幕结束后，重新计算聚合点
        scalePerPixel = map.getScalePerPixel();
        clusterDistance = scalePerPixel * gridSize;
        needsRecalc = true;
        calcHandler.removeMessages(0);
        calcHandler.sendEmptyMessage(0);

    }




    /**
     * 点击聚合点回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // With no listener set, the click is still consumed and the map's default marker handling
        // does not run.
        if (clickListener == null) {
            return true;
        }
        // Markers added here carry their ClusterGroup as their object. A marker without one
        // returns false, which leaves the click to the map.
        ClusterGroup clickedGroup = (ClusterGroup) marker.getObject();
        if (clickedGroup != null) {
            clickListener.onClusterClick(marker, clickedGroup.items);
            return true;
        }
        return false;
    }

    /**
     * 查找与该位置距离小于阈值的聚合点
     */
    public final ClusterGroup findNearbyCluster(LatLng latLng, List<ClusterGroup> clusters) {
        // Returns the first cluster in list order whose centre is close enough, not the nearest
        // one.
        for (ClusterGroup nearbyGroup : clusters) {
            LatLng clusterCenterPoint = nearbyGroup.center;
            double distance = AMapUtils.calculateLineDistance(latLng, clusterCenterPoint);

            // From zoom 19 upward no cluster ever matches, so each visible item gets a cluster of
            // its own.
            if (distance < clusterDistance && map.getCameraPosition().zoom < 19) {
                return nearbyGroup;
            }
        }
        return null;
    }



    /**
     * 添加聚合点marker，带淡入动画
     */
    public final void addClusterMarker(ClusterGroup group) {
        LatLng position = group.center;
        MarkerOptions markerOptions = new MarkerOptions();
        // The icon is anchored at its centre so that it sits on the cluster position.
        markerOptions.anchor(0.5f, 0.5f)
                .icon(createClusterIcon(group.getSize(), group.items))
                .position(position);
        if (group.getSize() == 1) {
            markerOptions.title(((ClusterItemImpl) group.items.get(0)).title);
        }
        Marker marker = map.addMarker(markerOptions);
        marker.setAnimation(fadeIn);
        // The group is stored on the marker so that onMarkerClick can get its items back.
        marker.setObject(group);//为了点击的时候处理方便，封装ClusterGroup到object中
        marker.startAnimation();
        group.marker = marker;
        // The marker is recorded so that the next full refresh fades it out and removes it.
        markers.add(marker);
    }


    /**
     * Builds a marker icon from the cluster_lay layout and reuses cached icons by size.
     */
    public final BitmapDescriptor createClusterIcon(int size, List<ClusterItem> items) {
        BitmapDescriptor descriptor = iconCache.get(size);
        if (descriptor == null) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cluster_lay, null);
            TextView title = (TextView) layout.findViewById(com.jaltatia.media.R.id.title);
            TextView num = (TextView) layout.findViewById(R.id.num);
            // A size above 1 shows the count and hides the title. A size of 1 shows the item's
            // title only at zoom 7.5 or higher, with an empty count.
            if (size > 1) {
                num.setText(String.valueOf(size));
                title.setVisibility(View.GONE);
            } else if (size == 1) {
                title.setText(((ClusterItemImpl) items.get(0)).title);
                if (map.getCameraPosition().zoom < 7.5) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
                num.setText("");
            }

            // Uses the render's drawable for this size when there is one, and falls back to the
            // green point image.
            if (render != null && render.getClusterDrawable(size, items) != null) {
                num.setBackgroundDrawable(render.getClusterDrawable(size, items));
            } else {
                num.setBackgroundResource(R.drawable.img_map_point_green);
            }
            descriptor = BitmapDescriptorFactory.fromView(layout);
            //数量为1时图标带有各自的标题，不缓存
            if (size != 1) {
                iconCache.put(size, descriptor);
            }
        }
        return descriptor;
    }
    /**
     * Runs on the addMarker thread. Message 0 replaces every marker with the posted cluster list,
     * message 1 adds one cluster marker, and message 2 refreshes a cluster's icon after its size
     * changes.
     */
    public class AddMarkerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://移除之前的marker，添加新计算出的聚合点
                    List<ClusterGroup> calculatedClusters = (List<ClusterGroup>) msg.obj;
                    // The old markers are copied out before markers is cleared. The new markers
                    // added below then go into an empty list while the old ones fade.
                    List<Marker> removeMarker = new ArrayList<>();
                    // 移除之前的点聚合
                    removeMarker.addAll(markers);
                    markers.clear();
                    Animation animation = new AlphaAnimation(1, 0);
                    // One listener is shared by every fading marker. The first animation to end
                    // removes them all and clears the list, so later ends find nothing left to
                    // remove.
                    RemoveAnimListener animListener = new RemoveAnimListener(removeMarker);
                    for (Marker marker : removeMarker) {
                        //删除的动画效果
                        marker.setAnimation(animation);
                        marker.setAnimationListener(animListener);
                        marker.startAnimation();
                    }

                    for (ClusterGroup itemGroup : calculatedClusters) {
                        addClusterMarker(itemGroup);
                    }

                    break;
                case 1: //新增一个聚合点
                    ClusterGroup itemGroup = (ClusterGroup) msg.obj;
                    addClusterMarker(itemGroup);
                    break;

                //新增一个数据，但是数据集合中，已有cluster的元素与其距离小于阈值，更新其图标
                case 2:
                    ClusterGroup itemGroup2 = (ClusterGroup) msg.obj;
                    itemGroup2.marker.setIcon(createClusterIcon(itemGroup2.getSize(), itemGroup2.items));
                    break;

                default:
                    break;
            }
        }

        public AddMarkerHandler(Looper looper) {
            super(looper);
        }


    }
    /**
     * Runs on the calculateCluster thread. Message 0 rebuilds every visible cluster; message 1
     * places one new item.
     */
    public class CalcHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //重新计算可见区域内的全部聚合点
                    // The flag is cleared before the walk so that a camera stop during the walk is
                    // noticed at the next item.
                    needsRecalc = false;
                    //清除上一次的聚合点，重新计算
                    clusters.clear();
                    VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
                    LatLngBounds bounds = visibleRegion.latLngBounds;

                    // Each visible item joins the first cluster within the threshold or starts a
                    // new cluster centred on itself. With a threshold of 200, where B is 150 from
                    // A and C is 150 from B but 300 from A: A and B share a cluster, and C starts
                    // its own, because only the distance to a cluster centre counts.
                    for (ClusterItem clusterItem : items) {
                        if (needsRecalc) {
                            return;
                        }
                        //判断可见区域是否能容纳这个item
                        LatLng itemPosition = clusterItem.getPosition();
                        if (!bounds.contains(itemPosition)) {
                            continue;
                        }
                        ClusterGroup cluster = findNearbyCluster(itemPosition, clusters);
                        if (cluster == null) {
                            cluster = new ClusterGroup(itemPosition);
                            clusters.add(cluster);
                        }
                        cluster.items.add(clusterItem);
                    }

                    //交给添加marker的线程
                    List<ClusterGroup> newClusters = new ArrayList<>();
                    newClusters.addAll(clusters);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = newClusters;
                    // The flag is checked again, so a pass outdated during the walk posts nothing.
                    if (needsRecalc) {
                        return;
                    }
                    addHandler.sendMessage(message);
                    break;

                case 1://新增单个点
                    //只单独计算传入的位置，所属哪个cluster
                    ClusterItem addedItem = (ClusterItem) msg.obj;
                    // The item goes into items even when it is off-screen, so later full passes
                    // include it.
                    items.add(addedItem);

                    VisibleRegion visibleRegion2 = map.getProjection().getVisibleRegion();
                    LatLngBounds bounds2 = visibleRegion2.latLngBounds;
                    //先判断该点是否在视野范围内
                    LatLng itemPosition2 = addedItem.getPosition();
                    if (!bounds2.contains(itemPosition2)) {
                        return;
                    }


                    // An item that joins a cluster leaves that cluster's centre unchanged.
                    ClusterGroup cluster = findNearbyCluster(itemPosition2, clusters);
                    if (cluster != null) {
                        //直接通知marker在新增了元素后改变显示数量
                        cluster.items.add(addedItem);
                        Message msg2 = Message.obtain();
                        msg2.what = 2;
                        msg2.obj = cluster;
                        // Any pending refresh is dropped and this one is delayed 5 ms. Several
                        // additions in quick succession then give one setIcon call, for the last
                        // cluster touched.
                        addHandler.removeMessages(2);
                        addHandler.sendMessageDelayed(msg2, 5);//延时5 毫秒执行，以便合并处理
                    } else {
                        // An item with no nearby cluster becomes the centre of a new one-item
                        // cluster.
                        cluster = new ClusterGroup(itemPosition2);
                        clusters.add(cluster);
                        cluster.items.add(addedItem);
                        //交给添加marker的线程
                        Message msg2 = Message.obtain();
                        msg2.what = 1;
                        msg2.obj = cluster;
                        addHandler.sendMessage(msg2);
                    }
                    break;

                default:
                    break;
            }
        }

        public CalcHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * 淡出动画结束后移除旧的marker
     */
    public class RemoveAnimListener implements Animation.AnimationListener {
        /**
         * The old markers to remove once their fade-out animation ends.
         */
        public List<Marker> markers;

        public RemoveAnimListener(List<Marker> markers) {
            this.markers = markers;
        }

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }
}
