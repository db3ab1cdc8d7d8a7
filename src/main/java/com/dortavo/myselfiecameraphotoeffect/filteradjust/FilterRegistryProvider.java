package com.dortavo.myselfiecameraphotoeffect.filteradjust;

/**
 * The name the screens use for FilterFactory; getDefaultRegistry is its getRegistry.
 */
public class FilterRegistryProvider extends FilterFactory {

    public static FilterRegistry getDefaultRegistry() {
        return getRegistry();
    }
}
