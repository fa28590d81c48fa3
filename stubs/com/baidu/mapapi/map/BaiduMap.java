// Stand-in for the map SDK's map controller: keeps the status, compass setting and markers set on it (no tiles are rendered).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus status = new MapStatus.Builder().build();
    private boolean compassEnabled = true;
    private final List<MarkerOptions> overlays = new ArrayList<>();

    public void setCompassEnable(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
