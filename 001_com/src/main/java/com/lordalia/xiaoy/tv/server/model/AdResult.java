/*
 * Holds the result of the placard request, which Gson decodes. It carries a status string and a
 * list of placard items, reachable as fields or through accessors.
 */
package com.lordalia.xiaoy.tv.server.model;

import java.util.List;

public class AdResult {

	public List<AdItem> placards;
	public String status;
	public List<AdItem> getPlacards() {
		return placards;
	}
	public void setPlacards(List<AdItem> placards) {
		this.placards = placards;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
	
}
