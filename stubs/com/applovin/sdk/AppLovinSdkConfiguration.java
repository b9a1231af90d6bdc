// Stand-in for the AppLovin SDK configuration (empty).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
