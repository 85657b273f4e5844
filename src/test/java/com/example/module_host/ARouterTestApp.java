package com.example.module_host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's part for ARouter (robolectric.properties: application=...). ARouter.init() finds its
 * generated route classes by scanning the APK's dex files, which do not exist on the JVM. Before
 * App.onCreate() calls ARouter.init(), this seeds the cache ARouter itself reads when the app version
 * did not change, so ARouter's own "load router map from cache" path runs.
 */
public class ARouterTestApp extends App {
  static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"; // Consts.ROUTE_ROOT_PAKCAGE

  @Override
  public void onCreate() {
    // Reset before seeding, so a leftover initialised ARouter from an earlier test cannot skip
    // loading the seeded map.
    resetARouter();
    seedARouterCache();
    super.onCreate();
  }

  void seedARouterCache() {
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
      // The stored version must match the installed package. Otherwise ARouter treats it as an
      // upgrade and scans for dex files.
      getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()       // Consts.AROUTER_SP_CACHE_KEY
          .putStringSet("ROUTER_MAP", routeClassNames())                  // Consts.AROUTER_SP_KEY_MAP
          .putString("LAST_VERSION_NAME", info.versionName)               // Consts.LAST_VERSION_NAME
          .putInt("LAST_VERSION_CODE", info.versionCode)                  // Consts.LAST_VERSION_CODE
          .commit();
    } catch (PackageManager.NameNotFoundException e) {
      // Failing here keeps the app from starting with no routes.
      throw new IllegalStateException(e);
    }
  }

  /** Class names directly in com.alibaba.android.arouter.routes (all in target/classes). */
  static Set<String> routeClassNames() {
    Set<String> names = new HashSet<>();
    try {
      // getResources returns every classpath root holding the package. Each must be a directory,
      // since File(URI) rejects non-file URLs such as jar entries.
      Enumeration<URL> urls = ARouterTestApp.class.getClassLoader().getResources(ROUTES_PACKAGE.replace('.', '/'));
      while (urls.hasMoreElements()) {
        for (String f : new File(urls.nextElement().toURI()).list()) {
          // Six is the length of ".class", so "Foo.class" becomes ROUTES_PACKAGE + ".Foo". Nested
          // classes also match and keep their $ names.
          if (f.endsWith(".class")) names.add(ROUTES_PACKAGE + "." + f.substring(0, f.length() - 6));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return names;
  }

  /** ARouter keeps its state in statics, which outlive one test's Application in a Robolectric sandbox. */
  static void resetARouter() {
    try {
      // Both the facade and the inner launcher keep a hasInit flag. Both are reset so init() runs
      // again.
      setStatic(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit", false);
      setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
      // Warehouse.clear empties the route tables filled by the previous init.
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void setStatic(Class<?> c, String field, Object value) throws ReflectiveOperationException {
    Field f = c.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }
}
