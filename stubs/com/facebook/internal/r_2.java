// Stands in for the Facebook SDK's shrunk feature list (com.facebook.internal.r_2).
package com.facebook.internal;

public enum r_2 {
    CodelessEvents
}
