// Stands in for Firebase Remote Config's internal ConfigContainer (a fetched set of values).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
