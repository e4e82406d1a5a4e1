/*
 * Temporarily swaps a Context's resources, base context and theme for those of an installed
 * plugin, by reflection on private Android fields, and swaps them back afterwards. installPlugin
 * supplies the plugin Resources and wrapper. Until it has been called with non-null resources,
 * hookContext only records the host Resources and restoreContext does nothing. Calls must come in
 * hookContext/restoreContext pairs. A shared depth counter lets only the outermost hook save and
 * swap, and only the matching outermost restore write the saved values back. All state is static,
 * so every pair shares one saved set of values.
 */
package com.talrario.gamesdk.tv.user;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.view.ContextThemeWrapper;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

import java.lang.reflect.Field;

public class PluginResourceHelper {
	private static final String PLUGIN_PATH = Environment
			.getExternalStorageDirectory().getPath()
			+ "/plugin.apk";

	/**
	 * The context's ContextWrapper.mBase, saved by the outermost hook and written back by the
	 * final restore.
	 */
	private static Object wrapperBaseContext;

	/**
	 * ContextThemeWrapper.mBase, saved only when the hooked context is a ContextThemeWrapper;
	 * otherwise it keeps its earlier value.
	 */
	private static Object themeBaseContext;
	
	private static Resources pluginResources;
	
	/**
	 * Resources of the last hooked context. It is recorded on every hook when no plugin is
	 * installed, and only on the outermost hook otherwise.
	 */
	private static Resources hostResources;
	
	private static ContextWrapper pluginWrapper;
	
	/**
	 * Number of active nested hooks. Example: an outer hook and an inner hook raise it 0 to 1 to
	 * 2; the first restore lowers it to 1 without touching the context, and the second restore
	 * writes the host values back and returns it to 0.
	 */
	private static int replaceDepth = 0;

	/** Without an installed plugin the SDK's resources are the host's (known once a context was hooked). */
	public static Resources getPluginResources() {
		return pluginResources != null ? pluginResources : hostResources;
	}
	
    public static void hookContext(Context context) {
    	// Returning here leaves replaceDepth untouched, so without a plugin the matching
    	// restoreContext also sees 0 and returns.
    	if (null == pluginResources) {
    		// Without a plugin the context's own resources are the host's.
    		hostResources = context.getResources();
			return;
		}
    	// Only the outermost hook saves the current values; a nested hook only counts, so the
    	// saved originals are never overwritten by already-swapped ones.
    	if (replaceDepth == 0) {
    		hostResources = context.getResources();
			
	        Field wrapperBaseField;
			// A failed read is only logged and the swap still goes ahead, leaving the saved base
			// at whatever it held before.
			try {
				wrapperBaseField = ContextWrapper.class.getDeclaredField("mBase");
				wrapperBaseField.setAccessible(true);
				wrapperBaseContext = wrapperBaseField.get(context);
	    		if (context instanceof ContextThemeWrapper) {
					Field themeBaseField = ContextThemeWrapper.class.getDeclaredField("mBase");
					themeBaseField.setAccessible(true);
					themeBaseContext = themeBaseField.get(context);
				}
			} catch (SecurityException e) {
				logError("--SecurityException--");
			} catch (NoSuchFieldException e) {
				logError("--NoSuchFieldException--");
			} catch (IllegalArgumentException e) {
				logError("--IllegalArgumentException--");
			} catch (IllegalAccessException e) {
				logError("--IllegalAccessException--");
			}
	
			// While hooked, both base fields point at the plugin wrapper.
			replaceContextResources(context, pluginResources, pluginWrapper, pluginWrapper);    		
		}
		replaceDepth++;

	}
    
    public static void restoreContext(Context context) {
    	// Extra restores stop at zero instead of driving the depth negative.
    	if (replaceDepth == 0) {
    		return;
    	}
    	// Only the restore that matches the outermost hook writes the saved host resources and
    	// bases back.
    	if (replaceDepth == 1) {
    		replaceContextResources(context, hostResources, themeBaseContext, wrapperBaseContext);    		
		}
    	replaceDepth--;
    	
    }

	private static void replaceContextResources(Context context,
			Resources resources, Object theme, Object base) {
		logDebug("--replace mark:" + replaceDepth + "/context:" + context + "/resource:" + resources + "/themewrapper:" + theme + "/wrapper:" + base);
		
		// mResources is written only on API 17 and above, and only for a ContextThemeWrapper.
		if (context instanceof ContextThemeWrapper) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				setPrivateField(ContextThemeWrapper.class, context,
						"mResources", resources);
			}
			setPrivateField(ContextThemeWrapper.class, context,
					"mBase", theme);
		}
		setPrivateField(ContextWrapper.class, context,
				"mBase", base);
		
		// A new theme is built from the given resources and copied from the context's current
		// theme, so theme attributes resolve against the swapped resources. It is then stored in
		// ContextThemeWrapper.mTheme.
		Resources.Theme appTheme = resources.newTheme();
		appTheme.setTo(context.getTheme());
		setPrivateField(ContextThemeWrapper.class, context,
				"mTheme", appTheme);
	}
	
	public static void installPlugin(Resources resources, ContextWrapper wrapper) {
    	// Every later outermost hook uses these references; passing null resources switches
    	// hooking back to only recording the host resources.
    	pluginResources = resources;
		pluginWrapper = wrapper;
		
		logDebug("sApkResource = " + pluginResources);
		logDebug("sApkWrapper = " + pluginWrapper);
		
	}

	public static Resources getHostResources() {
		// Null until some context has been hooked.
		return hostResources;
	}

	/**
	 * 修改当前对象私有字段的值
	 */
	private static void setPrivateField(Class<?> clazz, Object instance,
			String name, Object value) {
		// Any failure, such as a missing field or an instance of the wrong type, is ignored
		// silently. After a successful write the field's earlier accessible flag is restored.
		try {
			Field field = clazz.getDeclaredField(name);
			boolean isAccessible = field.isAccessible();

			field.setAccessible(true);
			field.set(instance, value);

			field.setAccessible(isAccessible);

		} catch (Exception e) {
		}
	}
	
    private static void logError(String msg) {
        GameLog.logError(PluginResourceHelper.class, msg, BillingSDK.DEBUG);
    }
    
    private static void logDebug(String msg) {
        GameLog.logDebug(PluginResourceHelper.class, msg, BillingSDK.DEBUG);
    }

}
