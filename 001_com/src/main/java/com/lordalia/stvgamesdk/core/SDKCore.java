/*
 * Loads a plugin dex at runtime, places it in front of the app's own class loader and then starts
 * a launcher class from it. When the plugin is not yet installed in this process, main runs an
 * RxJava chain: read files/sdk/config.properties, compare the MD5 of files/sdk/dex and
 * files/sdk/res with it, re-extract dex, res and config from files/sdk/plugin.dat when that check
 * fails, build a DexClassLoader, and write a wrapping loader into the package info's mClassLoader
 * by reflection. The static injectClassLoader is the shared state; launchSDK does nothing while it
 * is null, so loadSDK must succeed before any launch.
 */
package com.lordalia.stvgamesdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lordalia.stvgamesdk.exception.SDKException;
import com.lordalia.stvgamesdk.utils.FileUtil;
import com.lordalia.stvgamesdk.utils.LOG;
import com.lordalia.stvgamesdk.utils.Security;
import com.lordalia.stvgamesdk.utils.Smith;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SDKCore {
    /**
     * Child-first loader: each name is tried in the plugin loader, and only when that yields
     * nothing is it handed to the original app loader given as parent.
     */
    private static class InjectClassLoader extends ClassLoader {
        private ClassLoader externalClassLoader;

        private InjectClassLoader(ClassLoader original, ClassLoader external) {
            super(original);
            externalClassLoader = external;
        }

        @Override
        public Class<?> loadClass(String className) throws ClassNotFoundException {
            Class<?> c = null;
            if (externalClassLoader != null) {
                try {
                    // A miss here only prints a stack trace and falls through to the parent, so
                    // classes the plugin lacks still resolve.
                    c = externalClassLoader.loadClass(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (c != null) {
                    return c;
                }
            }
            // Reached when there is no plugin loader or it found nothing; a miss here throws
            // ClassNotFoundException to the caller.
            c = super.loadClass(className);
            return c;
        }
    }

    /**
     * Set only by resetSystemClassLoader, so it stays null in a fresh process until loadSDK has
     * run.
     */
    private static InjectClassLoader injectClassLoader;

    /**
     * Takes the fast path only when the plugin is already installed; otherwise launching happens
     * later, in onNext on the main thread.
     */
    public static void main(final Activity activity) {
        if (isSDKLoaded(activity)) {
            launchSDK(activity);
        } else {
            File file = cfgFile(activity);
            // The subscribeOn nearest the source wins, so config reading, hashing, extraction and
            // loadSDK all run on the new thread, and observeOn moves only onNext and the launch to
            // the main thread. onError is empty, so a failure anywhere ends the chain without a
            // launch.
            checkCfg(file)
                    .flatMap(new Func1<Properties, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Properties properties) {
                            return verifySDKMd5(properties, activity.getApplicationContext());
                        }
                    })
                    .flatMap(new Func1<Boolean, Observable<File>>() {
                        @Override
                        public Observable<File> call(Boolean isSDKLegal) {
                            // A null config from checkCfg arrives here as false and forces
                            // re-extraction.
                            return getDexFile(isSDKLegal, activity);
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(new Func1<File, Observable<String>>() {
                        @Override
                        public Observable<String> call(File dexFile) {
                            return loadSDK(activity, dexFile);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            Log.d("SDKCore", s);
                            launchSDK(activity);
                        }
                    });
        }
    }

    /**
     * The launcher must expose a public static launch(Activity, ClassLoader), since invoke is
     * called with a null receiver; every reflection failure is only printed.
     */
    private static void launchSDK(Activity activity) {
        if (injectClassLoader != null) {
            try {
                Class<?> launcherClass = injectClassLoader.loadClass("com.lordalia.stvgamesdk.plugin.Launcher");
                Method launch = launcherClass.getMethod("launch", Activity.class, ClassLoader.class);
                launch.invoke(null, activity, injectClassLoader);
                Log.e("hzw", "launchSDK");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null until resetSystemClassLoader has run in this process.
     */
    public static InjectClassLoader getSystemClassLoader() {
        return injectClassLoader;
    }

    /**
     * Emits null rather than an error when the file is missing or lacks any of sdk_version,
     * dex_md5 or res_md5, so later steps rebuild the files. An IOException during load leaves the
     * Properties empty, which fails the key check and also yields null.
     */
    private static Observable<Properties> checkCfg(final File cfgFile) {
        return Observable.create(new Observable.OnSubscribe<Properties>() {
            @Override
            public void call(Subscriber<? super Properties> subscriber) {
                if (cfgFile == null || !cfgFile.isFile()) {
                    Log.e("hzw", "cfgFile == null || !cfgFile.isFile()-->" + (cfgFile == null || !cfgFile.isFile()));
                    subscriber.onNext(null);
                } else {
                    Properties cfg = new Properties();
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(cfgFile);
                        cfg.load(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignore) {
                            }
                        }
                    }
                    if (!cfg.containsKey("sdk_version") || !cfg.containsKey("dex_md5") || !cfg.containsKey("res_md5")) {
                        Log.e("hzw", "!cfg.containsKey(\"sdk_version\") || !cfg.containsKey(\"dex_md5\") || !cfg.containsKey(\"res_md5\")-->"
                                + (!cfg.containsKey("sdk_version") || !cfg.containsKey("dex_md5") || !cfg.containsKey("res_md5")));
                        subscriber.onNext(null);
                    } else {
                        subscriber.onNext(cfg);
                    }
                }
            }
        });
    }

    /**
     * Emits true only when both computed hashes are non-empty and equal the stored strings
     * exactly; for example, a computed dex hash differing from dex_md5 only in letter case gives
     * false.
     */
    private static Observable<Boolean> verifySDKMd5(final Properties properties, final Context context) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Log.e("hzw", "properties-->" + properties);
                // No config means nothing to compare against, so the files count as invalid.
                if (properties == null) {
                    subscriber.onNext(false);
                } else {
                    String dex_md5 = properties.getProperty("dex_md5");
                    String res_md5 = properties.getProperty("res_md5");
                    File dex = dexFile(context);
                    File res = resFile(context);
                    String s = Security.md5(dex);
                    String s1 = Security.md5(res);
                    Log.e("hzw", "dex_md5-->" + dex_md5);
                    Log.e("hzw", "res_md5-->" + res_md5);
                    Log.e("hzw", "s-->" + s);
                    Log.e("hzw", "s1-->" + s1);
                    subscriber.onNext(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)
                            && s.equals(dex_md5) && s1.equals(res_md5));
                }
            }
        });
    }

    /**
     * For a valid SDK, returns the existing dex untouched. Otherwise it makes sure plugin.dat
     * exists, then for dex, res and config in turn deletes the old file and extracts the zip entry
     * "dex", "res" or "config.properties". A failed delete emits SDKException 1003 and stops
     * before the remaining items.
     */
    private static Observable<File> getDexFile(final boolean isSDKLegal, final Context context) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                if (isSDKLegal) {
                    subscriber.onNext(dexFile(context));
                } else {
                    File sdk = sdkFile(context);
                    // An existing plugin.dat is reused as the extraction source instead of being
                    // replaced from assets.
                    if (sdk.exists() && sdk.isFile()) {
                        LOG.self().hzw("SDK存在,当前dex、res和配置文件不合法,说明SDK已经升级");
                    } else {
                        // A directory at the plugin.dat path would block the copy, so it is
                        // removed first.
                        if (sdk.isDirectory()) {
                            FileUtil.delete(sdk);
                        }
                        LOG.self().hzw("SDK不存在,释放自身SDK");
                        releaseOriginalSDK(sdk, context);
                    }
                    File dex = dexFile(context);
                    // True whenever the file exists, since isFile implies exists; the old file is
                    // deleted before its replacement is written.
                    if (dex.exists() || dex.isFile()) {
                        boolean delete = FileUtil.delete(dex);
                        if (!delete) {
                            subscriber.onError(new SDKException(1003, "删除dex文件出错"));
                            return;
                        }
                    }
                    releaseSDKItem(dex, sdk, "dex");
                    File res = resFile(context);
                    if (res.exists() || res.isFile()) {
                        boolean delete = FileUtil.delete(res);
                        if (!delete) {
                            subscriber.onError(new SDKException(1003, "删除res文件出错"));
                            return;
                        }
                    }
                    releaseSDKItem(res, sdk, "res");
                    File cfg = cfgFile(context);
                    if (cfg.exists() || cfg.isFile()) {
                        boolean delete = FileUtil.delete(cfg);
                        if (!delete) {
                            subscriber.onError(new SDKException(1003, "删除配置文件出错"));
                            return;
                        }
                    }
                    releaseSDKItem(cfg, sdk, "config.properties");
                    // Emits the freshly extracted dex so loadSDK loads from the rebuilt copy.
                    subscriber.onNext(dex);
                }
            }
        });
    }

    /**
     * A null loader from loadDex is not checked: the wrapper is still installed, with an empty
     * plugin side, and resolves classes from the original loader alone. Reflection failures are
     * passed to onError.
     */
    private static Observable<String> loadSDK(final Context context, final File dexFile) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ClassLoader classLoader = loadDex(context.getApplicationContext(), dexFile);
                try {
                    resetSystemClassLoader(context.getApplicationContext(), classLoader);
                    subscriber.onNext("加载SDK完成");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (IllegalAccessException e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies assets/plugin.dat to sdk and creates the parent directory if needed. On an error the
     * partial file is removed and the error is rethrown unchecked.
     */
    private static void releaseOriginalSDK(File sdk, Context context) {
        InputStream ins = null;
        OutputStream os = null;
        try {
            ins = context.getAssets().open("plugin.dat");
            File parent = sdk.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            os = new FileOutputStream(sdk);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buff = new byte[1024];
            int len;
            while ((len = ins.read(buff)) != -1) {
                os.write(buff, 0, len);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            sdk.delete();
            throw new RuntimeException(throwable);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable ignore) {
                }
            }

            if (ins != null) {
                try {
                    ins.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Extracts one named zip entry from sdk to targetDex. Any failure is rethrown unchecked, so
     * the calling chain ends in onError.
     */
    private static void releaseSDKItem(File targetDex, File sdk, String entry) {
        InputStream ins = null;
        OutputStream os = null;
        ZipFile zf = null;
        try {
            // The parent directory is created first because FileOutputStream cannot create missing
            // directories.
            File parent = targetDex.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            zf = new ZipFile(sdk);
            // getEntry returns null when the archive has no entry of that name.
            ZipEntry zipEntry = zf.getEntry(entry);
            ins = zf.getInputStream(zipEntry);
            os = new FileOutputStream(targetDex);
            byte[] buff = new byte[1024];
            int len;
            while ((len = ins.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new RuntimeException(throwable);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable ignore) {
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (Throwable ignore) {
                }
            }
            if (zf != null) {
                try {
                    zf.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * The leading slash does not escape baseDir, since File(parent, child) joins them: with a
     * files dir F the result is F/sdk/dex.
     */
    private static File dexFile(Context context) {
        return new File(baseDir(context), "/sdk/dex");
    }

    private static File resFile(Context context) {
        return new File(baseDir(context), "/sdk/res");
    }

    private static File cfgFile(Context context) {
        return new File(baseDir(context), "/sdk/config.properties");
    }

    private static File sdkFile(Context context) {
        return new File(baseDir(context), "/sdk/plugin.dat");
    }

    private static File baseDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Optimized output goes to the code cache on API 21 and later, otherwise to a private
     * directory from getDir. The parent loader is the one that loaded the context's class. Any
     * exception yields null.
     */
    private static ClassLoader loadDex(Context context, File dex) {
        try {
            File dir;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dir = context.getCodeCacheDir();
            } else {
                dir = context.getDir("external_dex", Context.MODE_PRIVATE);
            }
            return new DexClassLoader(dex.getAbsolutePath(), dir.getAbsolutePath(), null, context.getClass().getClassLoader());
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                return null;
            } catch (Exception ey) {
                ey.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows mBase, then mPackageInfo, then mClassLoader, wraps that loader with the plugin
     * loader, and writes the wrapper back, so later lookups through this package info try the
     * plugin first. Called again, it would wrap the previous wrapper.
     */
    private static void resetSystemClassLoader(Context context, ClassLoader classLoader) throws NoSuchFieldException, IllegalAccessException {
        Smith<Context> smithMbase = new Smith<>(context, "mBase");
        Context mBase = smithMbase.get();
        Smith<Object> mPackageInfoSmith = new Smith<>(mBase, "mPackageInfo");
        Object mPackageInfo = mPackageInfoSmith.get();
        Smith<ClassLoader> appRuntimeClassLoaderSmith = new Smith<>(mPackageInfo, "mClassLoader");
        ClassLoader mClassLoader = appRuntimeClassLoaderSmith.get();
        injectClassLoader = new InjectClassLoader(mClassLoader, classLoader);
        appRuntimeClassLoaderSmith.set(injectClassLoader);
    }

    /**
     * True only when the package info's loader can load the launcher class and injectClassLoader
     * is already set in this process. Any reflection failure or a missing class returns false,
     * which sends main down the full load path.
     */
    private static boolean isSDKLoaded(Context context) {
        try {
            Smith<Context> smithMbase = new Smith<>(context, "mBase");
            Context mBase = smithMbase.get();
            Smith<Object> mPackageInfoSmith = new Smith<>(mBase, "mPackageInfo");
            Object mPackageInfo = mPackageInfoSmith.get();
            Smith<ClassLoader> appRuntimeClassLoaderSmith = new Smith<>(mPackageInfo, "mClassLoader");
            ClassLoader mClassLoader = appRuntimeClassLoaderSmith.get();
            Class<?> aClass = mClassLoader.loadClass("com.lordalia.stvgamesdk.plugin.Launcher");
            return aClass != null && injectClassLoader != null;
        } catch (Exception ignore) {
            return false;
        }
    }
}
