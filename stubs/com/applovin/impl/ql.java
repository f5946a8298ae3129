// Stands in for a shrunk AppLovin class (com.applovin.impl.ql). AppLovin is not in this build.
package com.applovin.impl;

public class ql {
}
