/*
 * Stand-in for arouter-api 1.5.2's com.alibaba.android.arouter.utils.ClassUtils. arouter-api is
 * served and used as it is, but this one class of it can't work on this host: on a device
 * ARouter.init finds the route tables (the classes in com.alibaba.android.arouter.routes that
 * ARouter's annotation processor writes for the app, and arouter-api's own) by reading the class
 * names out of the APK's dex files, and a JVM host (Robolectric) has no APK dex to read. This one
 * lists the same classes from the class path instead. Only the member LogisticsCenter calls is
 * declared; the compiled class takes the place of the library's in the build output.
 */
package com.alibaba.android.arouter.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtils {

    /**
     * The names of all classes in the package (and the packages below it) found on the class
     * path, in folders and in jars, e.g. "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
     */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                addFromFolder(toFile(root), packageName, classNames);
            } else if ("jar".equals(root.getProtocol())) {
                addFromJar(toFile(((JarURLConnection) root.openConnection()).getJarFileURL()), path, classNames);
            }
        }
        Log.d(Consts.TAG, "Filter " + classNames.size() + " classes by packageName <" + packageName + ">");
        return classNames;
    }

    private static File toFile(URL url) throws IOException {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static void addFromFolder(File folder, String packageName, Set<String> classNames) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFromFolder(file, packageName + "." + file.getName(), classNames);
            } else if (file.getName().endsWith(".class")) {
                String simpleName = file.getName().substring(0, file.getName().length() - ".class".length());
                classNames.add(packageName + "." + simpleName);
            }
        }
    }

    private static void addFromJar(File jarFile, String path, Set<String> classNames) throws IOException {
        try (JarFile jar = new JarFile(jarFile)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(path + "/") && name.endsWith(".class")) {
                    classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                }
            }
        }
    }
}
