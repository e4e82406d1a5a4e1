package com.garletor.bsjsdk.config;

/** The game's login SDK settings from its manifest meta-data (null where it gives none). */
public interface IApplicationInfo {
	Integer getChannelId();

	Integer getInviteUid();

	Boolean getNoSupportBalancePaid();

	Boolean getNoSupportFirstCardPaid();
}
