// Stand-in for the Baidu map SDK (not served by any registry): where the map logo goes (the SDK
// spells "Postion" this way).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom, logoPostionleftTop
}
