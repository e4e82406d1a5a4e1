package com.lordalia.example;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Properties;

/**
 * Runs a test under 003's resource table, as a game that links the SDK in holds the SDK's resources:
 * 003's code reads its own R ids, which 001's table (its given ids) does not hold.
 */
public class HomeSdkTableRunner extends RobolectricTestRunner {

	public HomeSdkTableRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Properties getBuildSystemApiProperties() {
		Properties properties = new Properties();
		properties.setProperty("android_resource_apk", new File("../003_gamesdk/target/res/resources.ap_").getAbsolutePath());
		properties.setProperty("android_custom_package", "com.talrario.gamesdk");
		return properties;
	}
}
