/*
 * Holds the four stored user values that Load reads back: id, token, city and region. Each is ""
 * when it was never saved.
 */
package com.galvevia.common.data.mode.intercepter;

/**
 * The signed-in user as kept on the device.
 */
public class UserPrivacy {

    private String id;
    private String token;
    private String city;
    private String region;

    /**
     * The values are kept as given, and the getters return them unchanged.
     */
    public UserPrivacy(String id, String token, String city, String region) {
        this.id = id;
        this.token = token;
        this.city = city;
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }
}
