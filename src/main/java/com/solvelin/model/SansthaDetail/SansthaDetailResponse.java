/*
 * Institution detail answer that adds nothing, so it parses exactly like a village detail.
 */
package com.solvelin.model.SansthaDetail;

import com.solvelin.model.VillageDetailResponse.VillageDetailResponse;

public class SansthaDetailResponse extends VillageDetailResponse {
}
