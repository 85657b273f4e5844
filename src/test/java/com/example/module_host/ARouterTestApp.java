package com.example.module_host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Test Application (robolectric.properties: application=...). ARouter.init() finds its generated
 * route classes by scanning the APK's dex files, which do not exist on the JVM. Before App.onCreate()
 * calls ARouter.init(), seed the cache ARouter itself reads when the app version did not change
 * (SharedPreferences "SP_AROUTER_CACHE"), so ARouter's own "load router map from cache" path runs.
 */
public class ARouterTestApp extends App {
  static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"; // Consts.ROUTE_ROOT_PAKCAGE

  @Override
  public void onCreate() {
    resetARouter();
    seedARouterCache();
    super.onCreate();
  }

  void seedARouterCache() {
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
      getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()       // Consts.AROUTER_SP_CACHE_KEY
          .putStringSet("ROUTER_MAP", routeClassNames())                  // Consts.AROUTER_SP_KEY_MAP
          .putString("LAST_VERSION_NAME", info.versionName)               // Consts.LAST_VERSION_NAME
          .putInt("LAST_VERSION_CODE", info.versionCode)                  // Consts.LAST_VERSION_CODE
          .commit();
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Class names directly in com.alibaba.android.arouter.routes, from directories and jars. */
  static Set<String> routeClassNames() {
    String dir = ROUTES_PACKAGE.replace('.', '/');
    Set<String> names = new HashSet<>();
    try {
      Enumeration<URL> urls = ARouterTestApp.class.getClassLoader().getResources(dir);
      while (urls.hasMoreElements()) {
        URL url = urls.nextElement();
        if ("file".equals(url.getProtocol())) {
          String[] files = new File(url.toURI()).list();
          if (files == null) continue;
          for (String f : files) {
            if (f.endsWith(".class")) names.add(ROUTES_PACKAGE + "." + f.substring(0, f.length() - 6));
          }
        } else if ("jar".equals(url.getProtocol())) {
          try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
              String n = e.nextElement().getName();
              if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
              }
            }
          }
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return names;
  }

  /**
   * ARouter keeps its state in statics, and Robolectric reuses one class loader (sandbox) for many
   * tests: without this, init() is skipped after the first test and ARouter keeps the first test's
   * (dead) Application as its context.
   */
  static void resetARouter() {
    try {
      setStatic(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit", false);
      setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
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
