// Stand-in for the map SDK's MapStatusUpdate: a change to the map status (a whole status or a new centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final MapStatus status;
    final LatLng center;

    MapStatusUpdate(MapStatus status, LatLng center) {
        this.status = status;
        this.center = center;
    }

    MapStatus applyTo(MapStatus current) {
        return status != null ? status : new MapStatus(center, current.zoom);
    }
}
