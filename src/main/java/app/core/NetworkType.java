/*
 * Connection kinds ordered from wired and Wi-Fi down through cellular generations, then unknown
 * and none.
 */
package app.core;

public enum NetworkType {
    NETWORK_ETHERNET,
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
