/*
 * Detail answer as Gson fills it, holding only the acf object, read as names mapped to text.
 */
package com.solvelin.model.VillageDetailResponse;

import java.util.Map;

public class VillageDetailResponse {

    private Map<String, String> acf;

    public Map<String, String> getAcf() {
        return acf;
    }
}
