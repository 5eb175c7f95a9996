/*
 * Item with an id and a name; the home screen's taluka entries use it.
 */
package com.solvelin.model.VillageListlResponse;

public class VillageListResponseData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
