package com.garletor.bsjsdk.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads IApplicationInfo from the manifest meta-data FULIBAO_CHANNELID, FULIBAO_INVITEUID (integers),
 * FULIBAO_NOBALANCE and FULIBAO_NOFIRSTCARD (booleans), beside FULIBAO_APPID and FULIBAO_APPKEY.
 */
public final class ApplicationInfoResolver {
	public static IApplicationInfo resolve(Context context) {
		final Bundle metaData;
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		if (metaData == null) {
			return null;
		}
		return new IApplicationInfo() {
			public Integer getChannelId() {
				return value(metaData, "FULIBAO_CHANNELID", Integer.class);
			}

			public Integer getInviteUid() {
				return value(metaData, "FULIBAO_INVITEUID", Integer.class);
			}

			public Boolean getNoSupportBalancePaid() {
				return value(metaData, "FULIBAO_NOBALANCE", Boolean.class);
			}

			public Boolean getNoSupportFirstCardPaid() {
				return value(metaData, "FULIBAO_NOFIRSTCARD", Boolean.class);
			}
		};
	}

	private static <T> T value(Bundle metaData, String key, Class<T> type) {
		Object value = metaData.get(key);
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
