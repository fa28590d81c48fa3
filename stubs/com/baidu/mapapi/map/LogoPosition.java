// Stand-in for the map SDK's LogoPosition: where a map view puts its logo.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionCenterBottom
}
