// Stands in for a shrunk Vungle ad class (com.vungle.ads.x_2). Vungle is not in this build.
package com.vungle.ads;

public class x_2 {
}
