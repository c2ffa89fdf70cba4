// Stand-in for the Baidu location SDK's point of interest (com.baidu.location.Poi); only the
// member the app calls. The stand-in client reports no points of interest.
package com.baidu.location;

public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
