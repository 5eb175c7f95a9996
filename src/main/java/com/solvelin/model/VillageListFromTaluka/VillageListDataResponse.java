/*
 * Gson model of an item with an id and a nested acf object holding its name, unlike
 * VillageListResponseData, which has the name at the top level.
 */
package com.solvelin.model.VillageListFromTaluka;

public class VillageListDataResponse {

    private String id;
    private Acf acf;

    public String getId() {
        return id;
    }

    public Acf getAcf() {
        return acf;
    }

    public static class Acf {

        private String name;

        public String getName() {
            return name;
        }
    }
}
