package com.dalrivio.bbbang.net.api;

/**
 * H5 pages of the app's web host.
 */
public class URLConstant {
    public static final String SERVICE_PROTOCOL_URL = "https://h5.app.example/bang/serviceProtocol";
    public static final String PRIVACY_PROTOCOL_URL = "https://h5.app.example/bang/privacyProtocol";
}
